/*
 * Exposes PuzzleSolvers.blazeDropDown as a Boolean function, read fresh on each call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object BlazeSolverCondition : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.blazeDropDown
    }
}
