/*
 * Zero-argument predicate that is true only when both boulder settings are enabled.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/**
 * boulderSolver is read only when boulderDropDown is true.
 */
internal object BoulderColorLambda : () -> Boolean { override fun invoke(): Boolean = PuzzleSolvers.boulderDropDown && PuzzleSolvers.boulderSolver }
