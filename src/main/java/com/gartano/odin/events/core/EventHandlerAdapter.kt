package com.gartano.odin.events.core

/**
 * Wraps a handler lambda so it can be registered as an event listener.
 */
class EventHandlerAdapter(private val handler: (Event) -> Unit) : (Event) -> Unit {
    /**
     * Forwards each event unchanged; exceptions thrown by the handler reach the caller.
     */
    override fun invoke(event: Event) {
        handler(event)
    }
}
