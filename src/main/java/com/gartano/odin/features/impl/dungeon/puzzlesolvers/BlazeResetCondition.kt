/*
 * Callable predicate, true only when PuzzleSolvers.blazeSolver and blazeDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BlazeResetCondition : () -> Boolean {
    /**
     * Reads both flags again on each call, so the result is never cached.
     */
    override fun invoke(): Boolean = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
