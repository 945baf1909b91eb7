/*
 * Builds a callable object that hands each Event, unchanged, straight to the stored handler.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class SlotBindsEventForwarder3(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
