/*
 * Predicate matching dungeon waypoints whose block position equals the one given at construction.
 */
package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import net.minecraft.class_2338

internal class BlockPosMatcher(private val blockPos: class_2338) : (DungeonWaypoints.DungeonWaypoint) -> Boolean {
    /**
     * Kotlin == calls equals, so positions match by value, not identity.
     */
    override fun invoke(waypoint: DungeonWaypoints.DungeonWaypoint): Boolean = waypoint.blockPos == blockPos
}
