/*
 * Wraps a callback so an instance can itself be called as an (Event) -> Unit function.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler4(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
