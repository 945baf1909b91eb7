/*
 * Callable predicate that returns true only when PuzzleSolvers.tpMaze and
 * PuzzleSolvers.mazeDropDown are both set.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object MazeColorMultiple : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown
    }
}
