package com.gartano.odin.events.core

import com.gartano.odin.events.PacketEvent

import net.minecraft.class_2596

/**
 * Passes the received packet, together with its event, to the handler when the packet is present.
 */
class ReceiveHandlerAdapter(private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit) : (PacketEvent.Receive) -> Unit {
    /**
     * Packets that are null or not a class_2596 are skipped without calling the handler.
     */
    override fun invoke(event: PacketEvent.Receive) {
        (event.packet as? class_2596<*>)?.let { handler(it, event) }
    }
}
