/*
 * Callable predicate that is true only when PuzzleSolvers.tpMaze and mazeDropDown are both true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object MazeColorVisited : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown
}
