package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.config.WaypointPackFileUtils

/**
 * Counts the total number of waypoints in the given pack by loading it
 * and summing the sizes of all its waypoint lists.
 */
internal suspend fun packWaypointCount(packName: String): Int {
    val pack = WaypointPackFileUtils.loadPackWaypoints(packName)
    return pack.values.sumOf { it.size }
}
