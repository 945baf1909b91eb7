package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/** True when both the quiz dropdown and the quiz solver are enabled. */
object QuizDepthCheck : () -> Boolean {
    /**
     * Short-circuits, so quizSolver is only read when quizDropdown is true.
     */
    override fun invoke() = PuzzleSolvers.quizDropdown && PuzzleSolvers.quizSolver
}
