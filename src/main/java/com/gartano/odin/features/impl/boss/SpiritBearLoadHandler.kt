/*
 * Clears the shared SpiritBear countdown and spawn time whenever a world loads, discarding
 * leftover state.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

object SpiritBearLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        SpiritBear.remainingTicks = 0
        SpiritBear.spawnTime = -1
    }
}
