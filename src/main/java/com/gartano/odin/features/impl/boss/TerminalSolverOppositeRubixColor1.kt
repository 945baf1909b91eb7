/*
 * Predicate object that returns TerminalSolver.showColors, read anew at each invocation.
 */
package com.gartano.odin.features.impl.boss

internal object TerminalSolverOppositeRubixColor1 : () -> Boolean {
    override fun invoke(): Boolean {
        return TerminalSolver.showColors
    }
}
