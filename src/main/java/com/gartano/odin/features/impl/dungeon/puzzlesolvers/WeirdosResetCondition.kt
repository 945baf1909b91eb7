/*
 * Returns true only when PuzzleSolvers has both weirdosSolver and weirdosDropDown set.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WeirdosResetCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosSolver && PuzzleSolvers.weirdosDropDown
}
