/*
 * Returns true only when PuzzleSolvers.blazeSolver and blazeDropDown are both true, rechecked on
 * every call.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object PuzzleSolversBlazeSendComplete : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.blazeSolver && PuzzleSolvers.blazeDropDown
    }
}
