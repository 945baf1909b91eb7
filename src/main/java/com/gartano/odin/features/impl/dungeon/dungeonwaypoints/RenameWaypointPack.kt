/*
 * Renames a waypoint pack, then refreshes the pack selector's list.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

suspend fun renameWaypointPack(oldName: String, newName: String, screen: WaypointPackSelectorScreen) {
    DungeonWaypoints.renamePack(oldName, newName)
    screen.refreshList(true)
}
