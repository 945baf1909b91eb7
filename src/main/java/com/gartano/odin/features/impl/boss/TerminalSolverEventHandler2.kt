/*
 * Wraps an event callback in its own class, passing each invoked event straight through.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler2(private val handler: (Event) -> Unit) : (Event) -> Unit {

    override fun invoke(event: Event) {
        handler(event)
    }
}
