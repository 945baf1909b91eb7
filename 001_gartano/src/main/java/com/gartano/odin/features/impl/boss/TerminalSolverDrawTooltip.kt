package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.GuiEvent

internal object TerminalSolverDrawTooltip : (GuiEvent.DrawTooltip) -> Unit {
    override fun invoke(event: GuiEvent.DrawTooltip) {
        if (!TerminalSolver.isEnabled() || TerminalSolver.currentHandler() == null) return
        TerminalSolver.solve(event)
    }
}
