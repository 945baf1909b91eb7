/*
 * Zero-argument predicate that reports PuzzleSolvers.waterDropDown, reading it again on every
 * call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WaterSolverCondition : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.waterDropDown
    }
}
