/*
 * Wraps an event callback in its own class type, and invoking it passes each event straight to
 * that callback unchanged.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.core.Event

class PuzzleSolversSpecialHandler(private val handler: (Event) -> Unit) : (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
