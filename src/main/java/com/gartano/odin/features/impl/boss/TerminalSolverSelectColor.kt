/*
 * Acts as a no-argument Boolean function that reads TerminalSolver.showColors anew on every call.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverSelectColor : () -> Boolean {
    override fun invoke(): Boolean {
        return TerminalSolver.showColors
    }
}
