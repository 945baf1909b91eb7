/*
 * Acts as a no-argument Boolean function that reports true only when both PuzzleSolvers.tpMaze and
 * PuzzleSolvers.mazeDropDown are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object MazeColorOneLambda : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown
}
