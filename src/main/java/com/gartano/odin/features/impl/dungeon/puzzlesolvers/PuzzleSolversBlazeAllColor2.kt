/*
 * Callable predicate that is true only when PuzzleSolvers' blazeSolver and blazeDropDown are both
 * true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object PuzzleSolversBlazeAllColor2 : () -> Boolean {
    override fun invoke() = (PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown)
}
