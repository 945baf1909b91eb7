package com.gartano.odin.events

import com.gartano.odin.events.core.Event

/**
 * The subclass is a singleton object, so the event carries no data.
 */
abstract class PartyEvent : Event() {
    /** The player left the party or it was disbanded. */
    object Leave : PartyEvent()
}
