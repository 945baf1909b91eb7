/*
 * Acts as a receive-event listener that passes only class_2675 packets, with their event, to the
 * handler given at construction.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_2675

class WitherDragonsSpecialOnReceiveDefault1(private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit) : (PacketEvent.Receive) -> Unit {
    override fun invoke(event: PacketEvent.Receive) {
        // Other packet types return without calling the handler.
        val packet = event.packet as? class_2675 ?: return
        return handler(packet, event)
    }
}
