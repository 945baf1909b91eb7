package com.gartano.odin.features.impl.dungeon.puzzlesolvers

/** Resets the quiz solver state. */
object QuizResetAction : () -> Unit {
    /**
     * A function object, so it can be passed wherever a no-argument callback fits.
     */
    override fun invoke() = QuizSolver.reset()
}
