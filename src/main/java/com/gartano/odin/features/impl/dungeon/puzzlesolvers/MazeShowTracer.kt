/*
 * A callable check that returns true only when PuzzleSolvers' tpMaze and mazeDropDown are both
 * true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

object MazeShowTracer : () -> Boolean {
    override operator fun invoke(): Boolean =
        PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown
}
