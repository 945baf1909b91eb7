/*
 * Calling the object returns the current DungeonMap.doorDropdown setting, unchanged.
 */
package com.gartano.odin.features.impl.dungeon

object DungeonMapBloodDoorColor {
    operator fun invoke(): Boolean = DungeonMap.doorDropdown
}
