/*
 * Predicate that is true only when PuzzleSolvers.iceFillSolver and PuzzleSolvers.iceFillDropDown
 * are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object IceFillResetCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.iceFillSolver && PuzzleSolvers.iceFillDropDown
    }
}
