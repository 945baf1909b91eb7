package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

object PositionalMessagesLoadHandler : Function1<WorldEvent.Load, Unit> {
    // On world load, set every message's stored state back to false
    override fun invoke(event: WorldEvent.Load) {
        // Skipped while the feature is off, so states from the previous world remain until it is
        // on again.
        if (PositionalMessages.enabled) {
            PositionalMessages.posMessages.forEach { PositionalMessages.messageStates[it] = false }
        }
    }
}
