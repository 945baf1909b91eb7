/*
 * Resets the dungeon queue flag to not-queued on every world load event, with no other condition
 * checked.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

internal object DungeonQueueLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        DungeonQueue.setInQueue(false)
    }
}
