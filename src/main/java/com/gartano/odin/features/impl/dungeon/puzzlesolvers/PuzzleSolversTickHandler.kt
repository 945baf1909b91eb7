package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal object PuzzleSolversTickHandler : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        // Only tick while clearing rooms: in a dungeon but not in the boss fight.
        if (!LocationUtils.isOnIslands(Island.Dungeon) || DungeonUtils.inBoss) return
        if (PuzzleSolvers.enabled) {
            WaterSolver.onTick()
        }
    }
}
