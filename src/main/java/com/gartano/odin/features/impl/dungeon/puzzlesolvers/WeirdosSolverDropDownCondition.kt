/*
 * Returns PuzzleSolvers.weirdosDropDown alone, ignoring weirdosSolver.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WeirdosSolverDropDownCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosDropDown
}
