package com.gartano.odin.config

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WaypointPackFileUtils {

    suspend fun savePack(packName: String, waypoints: Map<String, List<DungeonWaypoints.DungeonWaypoint>>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val file = packFile(packName)
            file.writeText(gson.toJson(waypoints))
        }.onFailure { it.printStackTrace() }
    }
}
