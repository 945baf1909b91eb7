/*
 * Holds an Event callback and invokes it with each event, without filtering or changing it.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

class SimonSaysEventHandler6(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
