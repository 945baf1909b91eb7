/*
 * A callable condition that is true only when both PuzzleSolvers flags are set.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * Reads both flags on each invocation rather than caching them.
 */
internal object MazeResetCondition : () -> Boolean { override fun invoke(): Boolean = PuzzleSolvers.tpMaze && PuzzleSolvers.mazeDropDown }
