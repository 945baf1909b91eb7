/*
 * A condition that reads PuzzleSolvers.mazeDropDown again on each invocation.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object TpMazeCondition : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.mazeDropDown
}
