package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

/**
 * Mage beam on world load hook.
 * Clears any beams and resets the state when the world reloads.
 */
internal object MageBeamOnLoad : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        MageBeam.beams.clear()
        MageBeam.state = 0
    }
}
