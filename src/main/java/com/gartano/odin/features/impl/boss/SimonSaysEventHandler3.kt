package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

/** Forwards each event to the wrapped handler. */
class SimonSaysEventHandler3(
    private val handler: (Event) -> Unit,
) : (Event) -> Unit {
    /**
     * No filtering or catching: every event reaches the handler, errors included.
     */
    override fun invoke(event: Event) {
        // One handler call per event, in the caller's thread.
        handler(event)
    }
}
