/*
 * Wraps an event callback in its own class, forwarding every invoked event unchanged.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler1(private val handler: (Event) -> Unit) : (Event) -> Unit {

    override fun invoke(event: Event) {
        handler(event)
    }
}
