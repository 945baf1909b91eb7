package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * The dependency of boulderSolver: it reads only the dropdown.
 */
internal object BoulderSolverCondition : () -> Boolean { override fun invoke(): Boolean = PuzzleSolvers.boulderDropDown }
