/*
 * Yields true only when quizDropdown and quizSolver in PuzzleSolvers both hold.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object PuzzleSolversQuizReset3 : () -> Boolean {
    override fun invoke(): Boolean {
        return PuzzleSolvers.quizDropdown && PuzzleSolvers.quizSolver
    }
}
