package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * True when both the blaze solver and its dropdown are enabled.
 */
object BlazeLineWidthCheck : () -> Boolean {
    /**
     * Reads both settings on every call, so later toggles change the result.
     */
    override fun invoke() =
        PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
