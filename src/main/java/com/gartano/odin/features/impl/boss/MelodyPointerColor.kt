/*
 * Callable predicate returning true when TerminalSolver.showColors holds and cancelMelodySolver is
 * false.
 */
package com.gartano.odin.features.impl.boss


internal object MelodyPointerColor : () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.showColors && !TerminalSolver.cancelMelodySolver
}
