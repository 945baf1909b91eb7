package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event

/**
 * Takes the single Event that invoke forwards to handler.
 */
class ExtraStatsEventHandler(private val handler: (Event) -> Unit) : (Event) -> Unit {
    /**
     * Returns whatever handler returns; exceptions from handler propagate to the caller.
     */
    override fun invoke(event: Event) = handler(event)
}
