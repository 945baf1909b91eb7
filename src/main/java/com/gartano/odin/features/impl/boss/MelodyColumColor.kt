/*
 * Callable predicate, true only when TerminalSolver.showColors is set and cancelMelodySolver is
 * not.
 */
package com.gartano.odin.features.impl.boss


internal object MelodyColumColor : () -> Boolean {
    override fun invoke(): Boolean = TerminalSolver.showColors && !TerminalSolver.cancelMelodySolver
}
