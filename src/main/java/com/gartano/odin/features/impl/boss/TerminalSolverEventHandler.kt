package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

/** Forwards each received event to the wrapped handler. */
class TerminalSolverEventHandler(
    private val handler: (Event) -> Unit,
) : (Event) -> Unit {
    /**
     * Exceptions thrown by the wrapped handler propagate to the caller unchanged.
     */
    override fun invoke(event: Event) = handler(event)
}
