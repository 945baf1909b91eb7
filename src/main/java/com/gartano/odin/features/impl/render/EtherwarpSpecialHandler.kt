/*
 * Wraps an event handler as a function object that forwards each event to it unchanged.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.core.Event

class EtherwarpSpecialHandler(private val handler: (Event) -> Unit): (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
