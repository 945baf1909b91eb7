/*
 * Writes an incoming slot packet's item into a TermSimGUI's slots by calling method_7619 on
 * mc.field_1724's field_7498, then cancels the event.
 */
package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI
import net.minecraft.class_2653

internal object TerminalSlotUpdateHandler : Function2<class_2653, PacketEvent.Receive, Unit> {
    override fun invoke(packet: class_2653, event: PacketEvent.Receive) {
        // Slot update for test-sim GUIs.
        val termSimScreen = (mc.field_1755 as? TermSimGUI) ?: return
        val size = termSimScreen.slotCount()
        val slot = packet.method_11450()
        // Out-of-range slots leave the event uncancelled; with 54 slots, slot 54 is skipped.
        if (slot !in 0..<size) return
        val item = packet.method_11449()
        mc.field_1724?.field_7498?.method_7619(slot, packet.method_37439(), item)
        // Cancels even when field_1724 is null.
        event.cancel()
    }
}
