package com.gartano.odin.config

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints

private suspend fun loadPackBlock(packName: String): Map<String, List<DungeonWaypoints.DungeonWaypoint>> {
    return runCatching {
        val packFile = WaypointPackFileUtils.getPackFile(packName)
        packFile.takeIf { it.exists() }
            ?.readText()?.let { gson().fromJson(it, mapType()) }
            ?: WaypointPackFileUtils.emptyPack()
    }.getOrElse {
        it.printStackTrace()
        WaypointPackFileUtils.emptyPack()
    }
}
