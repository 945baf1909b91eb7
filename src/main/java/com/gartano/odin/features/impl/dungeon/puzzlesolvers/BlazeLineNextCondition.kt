/*
 * A reusable `() -> Boolean` that is true only when both `PuzzleSolvers.blazeSolver` and
 * `blazeDropDown` are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BlazeLineNextCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
