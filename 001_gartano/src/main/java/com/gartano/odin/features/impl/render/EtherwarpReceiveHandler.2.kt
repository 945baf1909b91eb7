package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_2767

class EtherwarpReceiveHandler(private val handler: (class_2596<*>, PacketEvent.Receive) -> Unit) : (PacketEvent.Receive) -> Unit {
    override fun invoke(it: PacketEvent.Receive) {
        // Packets of any other class return here, so the handler never runs for them.
        val packet = it.packet as? class_2767 ?: return
        handler(packet, it)
    }
}
