package com.gartano.odin.features.impl.boss

/** Visible only while render type 2 is selected. */
internal object TerminalSolverRoundness : () -> Boolean {
    /**
     * Exact match on 2; any other renderType value hides it.
     */
    override fun invoke(): Boolean = TerminalSolver.renderType == 2
}
