package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.boss.TerminalSolver
import net.minecraft.class_1799
import net.minecraft.class_2653
import net.minecraft.class_310
import net.minecraft.class_465

// Posts a synthetic slot update that empties the terminal's last slot. Throttled by the solver's delay and only fires while the handler is flagged for it.
internal object TerminalSlotSync : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        val handler = TerminalUtils.currentHandler ?: return
        // Waits TerminalSolver.delay milliseconds after TerminalUtils.lastActionTime, and only
        // while the handler asks for an update.
        if (System.currentTimeMillis() - TerminalUtils.lastActionTime < TerminalSolver.delay || !handler.needsUpdate) return

        val screen = class_310.method_1551().field_1755 as? class_465<*> ?: return
        // Empties slot slotCount - 1 of the open screen's window, e.g. 44 for PANES and 35 for
        // NUMBERS.
        GuiEvent.SlotUpdate(
            screen,
            class_2653(screen.method_17577().field_7763, 0, handler.type.slotCount - 1, class_1799.field_8037),
            screen.method_17577()
        ).postAndCatch()
        // Cleared after posting, so one request gives one update.
        handler.needsUpdate = false
    }
}
