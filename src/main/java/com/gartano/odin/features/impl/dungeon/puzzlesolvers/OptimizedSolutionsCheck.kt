/*
 * Works as a callable that returns true only when both PuzzleSolvers.waterSolver and
 * PuzzleSolvers.waterDropDown are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object OptimizedSolutionsCheck : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.waterSolver && PuzzleSolvers.waterDropDown
}
