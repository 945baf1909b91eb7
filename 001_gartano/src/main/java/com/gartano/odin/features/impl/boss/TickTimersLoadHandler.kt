package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

// Resets all timer state when a new world loads.
internal class TickTimersLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        TickTimers.floor5TickCounter = -1
        TickTimers.floor5RunStartTick = -1
        TickTimers.floor5CooldownTicks = -1
        TickTimers.floor5CooldownStartTime = -1
        TickTimers.existTicks = -1
        TickTimers.existTimeStartTime = false
        TickTimers.showTicks = -1
        TickTimers.showStartTicks = -1
        TickTimers.showTimeStartTime = -1
    }
}
