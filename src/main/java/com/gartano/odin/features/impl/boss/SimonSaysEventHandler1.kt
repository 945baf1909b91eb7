package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

/** Forwards each event to the wrapped handler. */
class SimonSaysEventHandler1(
    private val handler: (Event) -> Unit,
) : (Event) -> Unit {
    /**
     * Calls the handler synchronously, so anything it throws reaches this caller.
     */
    override fun invoke(event: Event) {
        // Keeps no state of its own besides the wrapped handler.
        handler(event)
    }
}
