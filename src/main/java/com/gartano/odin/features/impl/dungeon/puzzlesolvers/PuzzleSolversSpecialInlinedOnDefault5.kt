/*
 * Wraps an Event callback in a Function1 class whose invoke passes each event to it unchanged.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.core.Event

class PuzzleSolversSpecialInlinedOnDefault5(private val handler: (Event) -> Unit) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        handler(event)
    }
}
