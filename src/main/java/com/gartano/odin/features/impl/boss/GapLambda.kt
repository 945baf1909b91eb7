/*
 * Yields true only while TerminalSolver.renderType equals 2, rechecked on every invoke.
 */
package com.gartano.odin.features.impl.boss

internal object GapLambda : Function0<Boolean> {
    override fun invoke() = TerminalSolver.renderType == 2
}
