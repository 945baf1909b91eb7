/*
 * Resets GyroWand.lastTrigger to zero whenever a world load event is handled.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.WorldEvent

internal object GyroWandLoadHandler : (WorldEvent.Load) -> Unit {

    override fun invoke(event: WorldEvent.Load) {
        GyroWand.lastTrigger = 0L
    }
}
