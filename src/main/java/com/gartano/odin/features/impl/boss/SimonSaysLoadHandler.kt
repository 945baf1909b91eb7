/*
 * On every world load, resets SimonSays, then marks its sequence active and starting at stage
 * zero.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

internal object SimonSaysLoadHandler : (WorldEvent.Load) -> Unit {

    override fun invoke(event: WorldEvent.Load) {
        SimonSays.reset()
        SimonSays.sequenceActive = true
        SimonSays.stage = 0
    }
}
