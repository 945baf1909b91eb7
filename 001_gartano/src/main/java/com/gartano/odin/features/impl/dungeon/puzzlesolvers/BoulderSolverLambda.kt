package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object BoulderSolverLambda : () -> Boolean { override fun invoke(): Boolean = PuzzleSolvers.boulderDropDown }
