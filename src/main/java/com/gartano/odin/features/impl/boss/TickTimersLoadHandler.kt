/*
 * Acts as a world-load handler that writes fixed reset values into shared TickTimers fields.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

// Resets all timer state when a new world loads.
internal class TickTimersLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        // Each time field here is set to -1; only pyStarted, a flag, is set to false instead.
        TickTimers.necronTickTime = -1
        TickTimers.goldorTickTime = -1
        TickTimers.goldorStartTime = -1
        TickTimers.stormTickTime = -1
        TickTimers.outboundsTickTime = -1
        TickTimers.pyStarted = false
        TickTimers.pyTickTime = -1
        TickTimers.startTickTime = -1
        TickTimers.secretTickTime = -1
    }
}
