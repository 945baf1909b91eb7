/*
 * Returns true only when both PuzzleSolvers quizDropdown and quizSolver are true.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object PuzzleSolversQuizColor2 : () -> Boolean {
    override fun invoke(): Boolean = PuzzleSolvers.quizDropdown && PuzzleSolvers.quizSolver
}
