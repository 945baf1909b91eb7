/*
 * Predicate object over map entries of waypoint lists, true when the list is empty.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

internal object RebuildVisibleWaypointsFilter : (Map.Entry<String, List<DungeonWaypoints.DungeonWaypoint>>) -> Boolean {
    /**
     * Only the list is checked, never the key.
     */
    override fun invoke(entry: Map.Entry<String, List<DungeonWaypoints.DungeonWaypoint>>): Boolean = entry.value.isEmpty()
}
