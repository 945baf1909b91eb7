/*
 * Builds a callable object that passes every Event unchanged to the wrapped handler.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class SlotBindsEventForwarder2(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
