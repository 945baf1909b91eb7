package com.gartano.odin.events

import com.gartano.odin.events.core.Event

/**
 * Base of the tick events; both are singletons that carry no state.
 */
abstract class TickEvent : Event() {
    /** The end of a client tick. */
    object End : TickEvent()

    /** A server tick, counted from the server's ping packets. */
    object Server : TickEvent()
}
