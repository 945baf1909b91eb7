/*
 * Yields true only when boulderDropDown and boulderSolver are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * Can be passed wherever a () -> Boolean is expected.
 */
object BoulderStyleCheck : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.boulderDropDown && PuzzleSolvers.boulderSolver
}
