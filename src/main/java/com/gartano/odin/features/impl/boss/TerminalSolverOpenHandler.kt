/*
 * Reacts to a terminal opening by queuing method_15993 on the client, but only when
 * TerminalSolver's render type is 0 or 1.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent

internal object TerminalSolverOpenHandler : (TerminalEvent.Open) -> Unit {

    override fun invoke(event: TerminalEvent.Open) {
        // Any other render type makes this handler do nothing.
        if (TerminalSolver.renderType == 0 ||
            TerminalSolver.renderType == 1
        ) {
            // Deferred to the client thread
            TerminalSolver.mc.execute { TerminalSolver.mc.method_15993() }
        }
    }
}
