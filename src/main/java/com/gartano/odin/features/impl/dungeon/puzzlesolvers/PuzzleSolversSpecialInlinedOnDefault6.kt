/*
 * Turns an (Event) -> Unit lambda into a named Function1 that hands every event straight to it.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.core.Event

class PuzzleSolversSpecialInlinedOnDefault6(private val handler: (Event) -> Unit) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        handler(event)
    }
}
