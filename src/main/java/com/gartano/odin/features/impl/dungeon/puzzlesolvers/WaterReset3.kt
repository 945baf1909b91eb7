/*
 * Zero-argument predicate that returns true only when PuzzleSolvers.waterSolver and waterDropDown
 * are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WaterReset3 : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.waterSolver && PuzzleSolvers.waterDropDown
    }
}
