/*
 * Forwards every event passed to invoke straight to the wrapped handler lambda.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class TerminalSolverEventHandler5(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
