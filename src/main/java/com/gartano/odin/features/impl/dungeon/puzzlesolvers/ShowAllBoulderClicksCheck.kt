/*
 * Callable predicate that is true only when PuzzleSolvers.boulderDropDown and boulderSolver are
 * both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object ShowAllBoulderClicksCheck : () -> Boolean {
    override fun invoke() = PuzzleSolvers.boulderDropDown && PuzzleSolvers.boulderSolver
}
