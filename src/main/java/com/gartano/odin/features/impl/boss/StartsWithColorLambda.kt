/*
 * Wraps TerminalSolver's showColors flag as a parameterless Boolean function.
 */
package com.gartano.odin.features.impl.boss

internal object StartsWithColorLambda : () -> Boolean {
    override fun invoke(): Boolean {
        // Read on each call, so flag changes show immediately.
        return TerminalSolver.showColors
    }
}
