/*
 * Deletes the named waypoint pack, then refreshes the selector screen's list.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

internal suspend fun WaypointPackSelectorScreen.deletePackAndRefresh(packName: String) {
    DungeonWaypoints.deletePack(packName)
    refreshList(true)
}
