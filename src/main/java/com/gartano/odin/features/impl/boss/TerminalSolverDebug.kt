/*
 * A no-argument Boolean function that returns the current TerminalSolver.solverSettings value each
 * time it is invoked.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverDebug : () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.solverSettings
}
