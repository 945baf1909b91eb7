package com.gartano.odin.features.impl.dungeon

/**
 * Rereads DungeonMap.doorDropdown on each call; this object keeps no copy of it.
 */
internal object DungeonMapDoorThickness : () -> Boolean {
    override operator fun invoke() = DungeonMap.doorDropdown
}
