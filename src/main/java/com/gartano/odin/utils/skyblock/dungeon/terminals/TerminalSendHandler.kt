package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI
import net.minecraft.class_1713
import net.minecraft.class_2813

/**
 * Client-side terminal simulation: when a click packet is sent while the simulator GUI is open, apply the click to it (unless it is a pick-up-all click) and keep the packet from the server, which has no such window.
 */
internal object TerminalSendHandler : (class_2813, PacketEvent.Send) -> Unit {
    override fun invoke(packet: class_2813, event: PacketEvent.Send) {
        val termSim = mc.field_1755 as? TermSimGUI? ?: return
        if (packet.comp_3846() != class_1713.field_7793) {
            termSim.handleClick(packet.comp_3844(), packet.comp_3845())
        }
        event.cancel()
    }
}
