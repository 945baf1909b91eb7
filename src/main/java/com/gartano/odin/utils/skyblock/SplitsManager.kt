package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on

/**
 * Times the splits of a run: counts server ticks and starts a new group of splits when a world loads.
 */
object SplitsManager {
    /**
     * Call once at start-up, since each call registers both handlers. Server ticks advance the
     * count, and a world load starts a new group.
     */
    fun init() {
        on<TickEvent.Server>(SplitsManagerTickHandler)
        on<WorldEvent.Load>(SplitsManagerWorldLoadHandler)
    }
}
