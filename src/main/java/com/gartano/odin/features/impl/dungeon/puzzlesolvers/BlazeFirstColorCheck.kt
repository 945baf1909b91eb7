/*
 * Acts as a no-argument predicate, true only when PuzzleSolvers.blazeSolver and
 * PuzzleSolvers.blazeDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * Implementing () -> Boolean lets this object be passed wherever such a function is expected.
 */
object BlazeFirstColorCheck : () -> Boolean {
    override fun invoke() = PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
}
