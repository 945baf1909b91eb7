package com.gartano.odin.commands

import com.gartano.odin.OdinMod
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import kotlinx.coroutines.launch

// Reads the selected waypoint packs again from disk, dropping what is held in memory.
internal object DungeonWaypointResetAction : () -> Unit {
    override fun invoke() {
        // loadPacks runs in OdinMod.scope, so invoke returns before the packs are read.
        OdinMod.scope.launch { DungeonWaypoints.loadPacks() }
    }
}
