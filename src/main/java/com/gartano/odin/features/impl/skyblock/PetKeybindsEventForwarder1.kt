/*
 * Wraps a handler lambda; invoking this object passes each Event straight to it.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class PetKeybindsEventForwarder1(
    private val handler: (Event) -> Unit
) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
