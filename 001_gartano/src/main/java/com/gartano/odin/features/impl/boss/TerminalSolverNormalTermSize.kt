package com.gartano.odin.features.impl.boss

internal object TerminalSolverNormalTermSize : () -> Boolean {
    override fun invoke(): Boolean {
        val currentAction = TerminalSolver.renderType
        // True only for renderType 0 or 1; every other value gives false.
        return if (currentAction == 0 || currentAction == 1) {
            true
        } else {
            false
        }
    }
}
