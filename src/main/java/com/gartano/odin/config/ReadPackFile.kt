/*
 * Loads a named waypoint pack from disk as a map of keys to waypoint lists, and falls back to an
 * empty pack when the file is missing or unreadable.
 */
package com.gartano.odin.config

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints

internal suspend fun readPackFile(packName: String): Map<String, List<DungeonWaypoints.DungeonWaypoint>> {
    return runCatching {
        val packFile = WaypointPackFileUtils.packFile(packName)
        // A missing file, or JSON that parses to null, such as an empty file, also yields the
        // empty pack.
        packFile.takeIf { it.exists() }
            ?.readText()?.let { WaypointPackFileUtils.gson.fromJson<Map<String, List<DungeonWaypoints.DungeonWaypoint>>>(it, WaypointPackFileUtils.mapType()) }
            ?: WaypointPackFileUtils.emptyPack()
    }.getOrElse {
        // Read and parse errors are printed and swallowed, so callers get a map instead of an
        // exception.
        it.printStackTrace()
        WaypointPackFileUtils.emptyPack()
    }
}
