/*
 * Condition that is true only when blazeSolver and blazeDropDown are both set.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BlazeStyleCondition : () -> Boolean {
    override fun invoke() = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
