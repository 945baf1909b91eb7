/*
 * A no-argument Boolean function that reports whether TerminalSolver.renderType equals 2, checked
 * again on every call.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverCustomTermSize : () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.renderType == 2
}
