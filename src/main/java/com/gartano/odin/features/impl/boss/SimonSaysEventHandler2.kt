package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

/** Forwards each event to the wrapped handler. */
class SimonSaysEventHandler2(
    private val handler: (Event) -> Unit,
) : (Event) -> Unit {
    /**
     * Runs the handler in the same call; its exceptions propagate unchanged.
     */
    override fun invoke(event: Event) {
        // The return value is Unit, so nothing flows back to the caller.
        handler(event)
    }
}
