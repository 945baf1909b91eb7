package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2767
import net.minecraft.class_3417

internal object EtherwarpReceiveHandler : (class_2767, PacketEvent.Receive) -> Unit {
    override operator fun invoke(packet: class_2767, event: PacketEvent.Receive) {
        // Only the etherwarp sound with this exact volume and pitch is handled; the packet is then cancelled
        if (!Etherwarp.enabled || packet.method_11894().comp_349() != class_3417.field_15086 || packet.method_11891() != 1f || packet.method_11892() != 0.53968257f) return
        warp(target()())
        cancel(event)
    }

    private fun warp(etherPos: Etherwarp.EtherPos): Unit = EtherwarpHelper.sendEtherwarpWithBypass(etherPos)

    private fun target(): () -> Etherwarp.EtherPos = { EtherwarpHelper.getEtherPos(null, Etherwarp.etherwarpDistance.toDouble(), etherWarp = true) }

    private fun cancel(event: PacketEvent.Receive) { event.cancel() }
}
