/*
 * Wraps TerminalSolver.showColors as a no-argument Boolean function, re-read on every call.
 */
package com.gartano.odin.features.impl.boss

object TerminalSolverBackgroundColor: () -> Boolean {
    override fun invoke() = TerminalSolver.showColors
}
