/*
 * A no-argument predicate that is true only when both PuzzleSolvers.weirdosSolver and
 * weirdosDropDown are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WeirdosColorCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosSolver && PuzzleSolvers.weirdosDropDown
}
