package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent

// Defers the client call to the main thread once a terminal closes, for render types 0 and 1 only.
internal val TerminalSolverCloseHandler: (TerminalEvent.Close) -> Unit = {
    if (TerminalSolver.renderType == 0 || TerminalSolver.renderType == 1) TerminalSolver.mc.execute { TerminalSolver.mc.method_15993() }
}
