/*
 * Wraps a handler for outgoing packet events, calling it with each class_2828 packet and its event
 * and ignoring every other packet type.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent

import net.minecraft.class_2828

class PositionalMessagesSendHandler(private val handler: (class_2828, PacketEvent.Send) -> Unit) : (PacketEvent.Send) -> Unit {
    override fun invoke(event: PacketEvent.Send) {
        val packet = event.packet as? class_2828 ?: return
        handler(packet, event)
    }
}
