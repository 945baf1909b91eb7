/*
 * Yields PuzzleSolvers.quizDropdown as read at each call, with no other check.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object QuizSolverCondition : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.quizDropdown
    }
}
