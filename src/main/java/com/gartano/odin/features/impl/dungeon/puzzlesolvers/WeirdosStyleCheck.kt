/*
 * Returns true only when both weirdos solver settings are enabled.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object WeirdosStyleCheck : () -> Boolean {
    /**
     * Reads both flags on every call.
     */
    override fun invoke(): Boolean = PuzzleSolvers.weirdosSolver && PuzzleSolvers.weirdosDropDown
}
