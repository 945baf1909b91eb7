/*
 * Passes block updates to BeamsSolver only inside a dungeon, outside the boss area, with
 * PuzzleSolvers enabled.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

/**
 * As a function type, this object can be used wherever a (BlockUpdateEvent) -> Unit handler is
 * expected.
 */
internal object BlockUpdateHandler : (BlockUpdateEvent) -> Unit {
    override operator fun invoke(event: BlockUpdateEvent) {
        if (!LocationUtils.isOnIslands(Island.Dungeon) || DungeonUtils.inBoss) return
        if (PuzzleSolvers.enabled) BeamsSolver.onBlockUpdate(event)
    }
}
