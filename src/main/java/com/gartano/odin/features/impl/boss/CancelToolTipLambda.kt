/*
 * Predicate that returns TerminalSolver.solverSettings only for render types 0 and 1, and false
 * otherwise.
 */
package com.gartano.odin.features.impl.boss

internal class CancelToolTipLambda : () -> Boolean {
    override fun invoke(): Boolean {
        // Both values are read on every call, so changes take effect at once.
        return when (TerminalSolver.renderType) {
            0 -> TerminalSolver.solverSettings
            1 -> TerminalSolver.solverSettings
            else -> false
        }
    }
}
