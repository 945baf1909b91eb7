/*
 * Predicate that mirrors PuzzleSolvers.iceFillDropDown, read again on each call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object IceFillSolverDropDown : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.iceFillDropDown
    }
}
