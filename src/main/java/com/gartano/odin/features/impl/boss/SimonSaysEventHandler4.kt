/*
 * Wraps an event callback in a class that passes each Event straight to it.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class SimonSaysEventHandler4(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
