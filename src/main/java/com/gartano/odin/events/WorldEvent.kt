package com.gartano.odin.events

import com.gartano.odin.events.core.Event

/**
 * Base of the world events; Load is a singleton that carries no state.
 */
abstract class WorldEvent : Event() {
    /** A new world was joined. */
    object Load : WorldEvent()
}
