package com.gartano.odin.features.impl.boss

/**
 * Reads TerminalSolver.showColors on every call, so results follow later changes.
 */
internal object TerminalSolverOrderColorCondition : () -> Boolean {
    /**
     * Shares showColors with the other colour conditions, so they switch on and off together.
     */
    override fun invoke(): Boolean = TerminalSolver.showColors
}
