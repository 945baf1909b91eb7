/*
 * Predicate that is true only when both PuzzleSolvers.blazeSolver and PuzzleSolvers.blazeDropDown
 * are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BlazeLineAmount : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
