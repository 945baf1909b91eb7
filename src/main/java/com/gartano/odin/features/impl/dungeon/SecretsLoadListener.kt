package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

/**
 * Clears the tracked secrets and resets the counter state when a world loads.
 */
internal object SecretsLoadListener : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        SecretsCounter.secretsBaseline.clear()
        SecretsCounter.active = false
    }
}
