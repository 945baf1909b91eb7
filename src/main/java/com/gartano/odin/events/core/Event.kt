package com.gartano.odin.events.core

/**
 * Base of every event. Cancellable events extend [CancellableEvent].
 */
abstract class Event {
    /**
     * Posts this event to every listener, catching what a listener throws; returns true when a listener cancelled it.
     */
    fun postAndCatch(): Boolean = EventBus.post(this)
}
