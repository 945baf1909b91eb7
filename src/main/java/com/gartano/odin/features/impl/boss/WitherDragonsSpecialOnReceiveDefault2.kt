/*
 * Acts as a receive-event listener that passes only class_2744 packets, with their event, to the
 * handler given at construction.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_2744

class WitherDragonsSpecialOnReceiveDefault2(private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit) : (PacketEvent.Receive) -> Unit {
    override fun invoke(event: PacketEvent.Receive) {
        // The as? cast gives null for any other packet, so the method returns before the handler
        // runs.
        val packet = event.packet as? class_2744 ?: return
        return handler(packet, event)
    }
}
