package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

/**
 * Saves the waypoints of the selected packs; meant to run inside a background coroutine.
 */
suspend fun backgroundSave(selected: List<String>, edit: String) {
    DungeonWaypoints.saveWaypoints(selected, edit)
}
