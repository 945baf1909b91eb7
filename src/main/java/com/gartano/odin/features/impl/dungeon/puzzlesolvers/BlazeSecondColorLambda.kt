/*
 * Supplies a no-argument check that both PuzzleSolvers.blazeSolver and PuzzleSolvers.blazeDropDown
 * are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BlazeSecondColorLambda : Function0<Boolean> {
    /**
     * Short-circuits, so blazeDropDown is read only when blazeSolver is true.
     */
    override fun invoke() = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
