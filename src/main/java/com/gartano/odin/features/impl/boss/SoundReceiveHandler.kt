/*
 * Cancels a received class_2767 packet only when its method_11894 entry matches field_14622, both
 * float values match exact constants, a terminal handler is current, and
 * TerminalSounds.clickSounds is set.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import net.minecraft.class_2767
import net.minecraft.class_3417

internal object SoundReceiveHandler : (class_2767, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2767, event: PacketEvent.Receive) {
        if (packet.method_11894().comp_349() != class_3417.field_14622.comp_349()) return
        // Floats are compared exactly, so any other value lets the packet through.
        if (packet.method_11891() != 8f || packet.method_11892() != 4.047619f) return
        // Checked last, after the packet matches.
        if (TerminalUtils.currentHandler == null || !TerminalSounds.clickSounds) return
        event.cancel()
    }
}
