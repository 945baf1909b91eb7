package com.gartano.odin.features.impl.dungeon.puzzlesolvers

internal object PuzzleSolversQuizSolver2 : () -> Boolean {
    override fun invoke(): Boolean {
        // Depends on the dropdown flag alone, whatever the quizSolver flag holds.
        return PuzzleSolvers.quizDropdown
    }
}
