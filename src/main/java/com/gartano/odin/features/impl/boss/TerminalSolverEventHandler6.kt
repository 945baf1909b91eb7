/*
 * Adapts a handler lambda into a named class; calling an instance runs that lambda.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler6(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
