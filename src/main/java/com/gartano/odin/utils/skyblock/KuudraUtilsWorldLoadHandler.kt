package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.WorldEvent

// Resets all tracked Kuudra state when a new world is loaded
object KuudraUtilsWorldLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        Supply.entries.forEach { it.isActive = true }
        KuudraUtils.phase = 0
        KuudraUtils.fuel = 0
        KuudraUtils.chests.clear()
        KuudraUtils.standEntities.clear()
        KuudraUtils.kuudraEntity = null
        KuudraUtils.freshTimes.clear()
        KuudraUtils.count = 0
    }
}
