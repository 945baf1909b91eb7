/*
 * Acts as a no-argument Boolean function that reads TerminalSolver.solverSettings anew on every
 * call.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverShowNumbers : () -> Boolean {
    override fun invoke(): Boolean {
        return TerminalSolver.solverSettings
    }
}
