/*
 * Wraps an event handler function so that invoking this object forwards every event unchanged to
 * it.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.core.Event

class PuzzleSolversSpecialOn2(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
