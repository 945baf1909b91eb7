/*
 * Exposes TerminalSolver.solverSettings as a no-argument Boolean function, read afresh on every
 * call.
 */
package com.gartano.odin.features.impl.boss

internal object FirstClickProtLambda : Function0<Boolean> {
    override fun invoke() = TerminalSolver.solverSettings
}
