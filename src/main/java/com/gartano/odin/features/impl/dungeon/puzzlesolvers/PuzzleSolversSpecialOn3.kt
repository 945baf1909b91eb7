/*
 * Wraps an event handler lambda as a function object, passing each invoked event straight to it.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.core.Event

class PuzzleSolversSpecialOn3(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) {
        handler(event)
    }
}
