package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_2886

class EtherwarpSendHandler(private val handler: (class_2596<*>, PacketEvent.Send) -> Unit) : (PacketEvent.Send) -> Unit {
    override fun invoke(it: PacketEvent.Send) {
        // Only class_2886 packets reach the handler; all other outgoing packets are ignored.
        val packet = it.packet as? class_2886 ?: return
        handler(packet, it)
    }
}
