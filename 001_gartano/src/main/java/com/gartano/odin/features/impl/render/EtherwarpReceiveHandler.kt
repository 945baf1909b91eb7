package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2767
import net.minecraft.class_3417

internal object EtherwarpReceiveHandler : (class_2767, PacketEvent.Receive) -> Unit {
    override operator fun invoke(packet: class_2767, event: PacketEvent.Receive) {
        // Only the etherwarp sound with this exact volume and pitch is handled; the packet is then cancelled
        if (!Etherwarp.isEnabled() || packet.method_11894().comp_349() != class_3417.field_15086 || packet.method_11891() != 1f || packet.method_11892() != 0.53968257f) return
        handleTriple(provider()() as Triple<*, *, *>)
        cancel(event)
    }

    private fun handleTriple(triple: Triple<*, *, *>): Unit = EtherwarpHelper.sendEtherwarpWithBypass(triple)

    private fun provider(): () -> Any? = { EtherwarpHelper.getEtherPos(false, Etherwarp.etherwarpDistance) }

    private fun cancel(event: PacketEvent.Receive) { event.cancel() }
}
