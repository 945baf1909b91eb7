/*
 * Predicate object, invoked with no arguments, that is true only while TerminalSolver.renderType
 * is 0 or 1; any other value gives false.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverNormalTermSize : () -> Boolean {
    override fun invoke(): Boolean {
        val renderType = TerminalSolver.renderType
        return if (renderType == 0 || renderType == 1) {
            true
        } else {
            false
        }
    }
}
