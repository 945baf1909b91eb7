/*
 * Wraps an event callback in a function object that passes each event straight to it.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class PetKeybindsEventForwarder2(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
