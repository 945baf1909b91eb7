/*
 * Callable check, true only while solverSettings is on and renderType is 0 or 1.
 */
package com.gartano.odin.features.impl.boss

internal object MiddleClickGuiCheck : () -> Boolean {
    override fun invoke(): Boolean {
        val i = if ((TerminalSolver.renderType != 0 && TerminalSolver.renderType != 1) || !TerminalSolver.solverSettings) 0 else 1
        return i != 0
    }
}
