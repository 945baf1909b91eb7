/*
 * Function object that returns true only when both PuzzleSolvers.waterSolver and
 * PuzzleSolvers.waterDropDown are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object PuzzleSolversShowTracer : () -> Boolean {
    override fun invoke() =
        PuzzleSolvers.waterSolver && PuzzleSolvers.waterDropDown
}
