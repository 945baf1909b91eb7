/*
 * Screens slot clicks while a terminal handler is active, cancelling clicks that come too soon
 * after the handler's last update or, in strict mode, land on invalid positions, then either
 * replaces the click with a handler click or adds one alongside it.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler

internal object SlotClickHandler : (GuiEvent.SlotClick) -> Unit {
    override fun invoke(event: GuiEvent.SlotClick) {
        val term: TerminalHandler = TerminalUtils.currentHandler ?: return
        // For example, a click 100 ms after lastUpdate with a delay of 200 cancels.
        if (System.currentTimeMillis() - term.lastUpdate < TerminalSolver.delay || TerminalSolver.strict && !term.isValidClick(event.slotX, event.slotY)) {
            event.cancel()
            return
        }

        if (TerminalSolver.autoSolve) {
            // A button of 0 is sent on as button 2
            term.clickSlot(event.slotId, if (event.button == 0) 2 else event.button, TerminalSolver.shiftClick && !term.isShiftHeld)
            event.cancel()
        } else if (TerminalSolver.clickMissing && !term.isSolved) {
            // The event isn't cancelled here, so the original click also goes through.
            term.clickAt(event.slotX, event.slotY)
        }
    }
}
