/*
 * Zero-argument predicate that is true only when PuzzleSolvers.weirdosSolver and
 * PuzzleSolvers.weirdosDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object WeirdosWrongColor : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.weirdosSolver && PuzzleSolvers.weirdosDropDown
}
