/*
 * Passes slot-update packets to Vesuvius while a screen whose title matches titleRegex is open: an
 * expected item at slot 31 goes to handleFirst, and one at slot 14 to handleSecond.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_1802
import net.minecraft.class_2653

internal object ContainerSlotHandler : Function2<class_2653, PacketEvent.Receive, Unit> {
    override fun invoke(packet: class_2653, event: PacketEvent.Receive) {
        // Returns without acting when no screen is open or it has no title.
        val screen = Vesuvius.mc.field_1755 ?: return
        val title = screen.method_25440()?.string ?: return
        if (!Vesuvius.titleRegex.matches(title)) return
        // Both slot checks run on every packet, but a packet carries a single slot, so at most one
        // handler fires.
        if (packet.method_11450() == 31) {
            if (packet.method_11449().method_7909() == class_1802.field_8106) Vesuvius.handleFirst(packet.method_11449())
        }
        if (packet.method_11450() == 14) {
            if (packet.method_11449().method_7909() == class_1802.field_8575) Vesuvius.handleSecond(packet.method_11449())
        }
    }
}
