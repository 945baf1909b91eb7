/*
 * Adapts an Event lambda into a named function object that calls it directly.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class SimonSaysEventHandler5(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
