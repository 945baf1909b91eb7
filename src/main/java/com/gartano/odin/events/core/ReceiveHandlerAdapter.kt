package com.gartano.odin.events.core

import com.gartano.odin.events.PacketEvent

import net.minecraft.class_2596

/**
 * Passes the received packet, together with its event, to the handler.
 */
class ReceiveHandlerAdapter(private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit) : (PacketEvent.Receive) -> Unit {
    override fun invoke(event: PacketEvent.Receive) {
        handler(event.packet, event)
    }
}
