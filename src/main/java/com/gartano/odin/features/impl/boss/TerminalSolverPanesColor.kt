package com.gartano.odin.features.impl.boss

/** Visible only while Terminal Solver shows colors. */
internal object TerminalSolverPanesColor : () -> Boolean {
    /**
     * Read on every call, so changing showColors affects the next visibility check.
     */
    override fun invoke(): Boolean = TerminalSolver.showColors
}
