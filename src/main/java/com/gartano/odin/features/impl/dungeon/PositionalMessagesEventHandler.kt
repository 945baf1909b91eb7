/*
 * Wraps a lambda so that each Event passed to invoke is forwarded unchanged to it.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.core.Event

class PositionalMessagesEventHandler(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
