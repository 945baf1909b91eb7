package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_7439

/** Forwards PacketEvent.Receive to the handler only when the packet is a class_7439. */
internal class MapInfoReceiveListener(
    private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit
) : (PacketEvent.Receive) -> Unit {
    override fun invoke(event: PacketEvent.Receive) {
        // Read into a local val so the type check below holds for the handler call.
        val pkt = event.packet
        // Any other packet type is dropped without calling the handler.
        if (pkt is class_7439) handler(pkt, event)
    }
}
