/*
 * Builds a callable object forwarding every Event as-is to the handler it wraps.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class SlotBindsEventForwarder4(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
