/*
 * Creates a waypoint pack with the given name, then refreshes the selector screen's list.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

suspend fun WaypointPackSelectorScreen.onCreatePack(name: String) {
    DungeonWaypoints.createPack(name)
    refreshList(true)
}
