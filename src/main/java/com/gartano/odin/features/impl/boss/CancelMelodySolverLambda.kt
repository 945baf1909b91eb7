/*
 * Exposes TerminalSolver.solverSettings as a Boolean predicate that is read again on each call.
 */
package com.gartano.odin.features.impl.boss

internal class CancelMelodySolverLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return TerminalSolver.solverSettings
    }
}
