package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * True only when tracer, teleport maze and dropdown settings are all enabled.
 */
internal object MazeTracerColor : () -> Boolean{
    override fun invoke(): Boolean {
         return PuzzleSolvers.mazeShowTracer && PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown
    }
}
