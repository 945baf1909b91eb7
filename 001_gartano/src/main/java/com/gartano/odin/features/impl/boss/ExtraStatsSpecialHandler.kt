package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.core.Event
import kotlin.jvm.internal.Lambda

/**
 * Lambda arity 1 matches the single Event that invoke forwards to handler.
 */
class ExtraStatsSpecialHandler(private val handler: (Event) -> Unit) : Lambda<Unit>(1), (Event) -> Unit {
    override fun invoke(event: Event) = handler(event)
}
