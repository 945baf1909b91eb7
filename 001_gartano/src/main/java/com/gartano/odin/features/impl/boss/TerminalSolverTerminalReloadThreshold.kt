package com.gartano.odin.features.impl.boss

import kotlin.jvm.internal.Lambda

/**
 * Tells whether the reload threshold setting applies: only while clicked slots are hidden and the solver settings are open.
 */
internal object TerminalSolverTerminalReloadThreshold : Lambda<Boolean>(0), () -> Boolean {
    /**
     * Reads both settings on every call, so the result follows later toggles.
     */
    override fun invoke(): Boolean {
        return TerminalSolver.hideClicked && TerminalSolver.solverSettings
    }
}
