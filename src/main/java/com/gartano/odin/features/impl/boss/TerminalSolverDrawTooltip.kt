/*
 * Forwards each tooltip-draw GUI event to TerminalSolver.solve, but only while the solver is
 * enabled and a terminal handler is currently set.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

internal object TerminalSolverDrawTooltip : (GuiEvent.DrawTooltip) -> Unit {
    override fun invoke(event: GuiEvent.DrawTooltip) {
        if (!TerminalSolver.enabled || TerminalUtils.currentHandler == null) return
        TerminalSolver.solve(event)
    }
}
