/*
 * Named Event callback that passes each event unchanged to the wrapped handler.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.core.Event

class RenderTestEventHandler(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
