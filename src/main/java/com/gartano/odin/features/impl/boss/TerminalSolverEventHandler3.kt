/*
 * Wraps an event callback in its own class; invoking it calls the wrapped handler directly.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler3(private val handler: (Event) -> Unit) : (Event) -> Unit {

    override fun invoke(event: Event) {
        handler(event)
    }
}
