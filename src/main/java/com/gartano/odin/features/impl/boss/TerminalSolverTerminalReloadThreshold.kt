package com.gartano.odin.features.impl.boss

/**
 * Tells whether the reload threshold setting applies: only while clicked slots are hidden and the solver settings are open.
 */
internal object TerminalSolverTerminalReloadThreshold : () -> Boolean {
    /**
     * Reads both settings on every call, so the result follows later toggles.
     */
    override fun invoke(): Boolean {
        return TerminalSolver.hideClicked && TerminalSolver.solverSettings
    }
}
