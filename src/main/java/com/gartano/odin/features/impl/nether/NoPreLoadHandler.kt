package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.WorldEvent
import com.gartano.odin.utils.skyblock.Supply

object NoPreLoadHandler : (WorldEvent.Load) -> Unit {
    // Forget the tracked supply spots when a new world loads.
    override fun invoke(load: WorldEvent.Load) {
        NoPre.nearestSupply = Supply.None
        NoPre.prioritySupply = Supply.None
    }
}
