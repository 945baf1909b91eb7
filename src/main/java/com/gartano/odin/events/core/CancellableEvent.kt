package com.gartano.odin.events.core

/**
 * An event that a listener may cancel; the poster then stops what the event stands for.
 */
abstract class CancellableEvent : Event() {
    var isCancelled = false
        /**
         * The setter is private, so once an event is cancelled no later listener can undo it.
         */
        private set

    fun cancel() {
        isCancelled = true
    }
}
