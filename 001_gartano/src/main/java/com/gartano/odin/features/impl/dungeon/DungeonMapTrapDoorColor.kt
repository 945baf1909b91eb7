package com.gartano.odin.features.impl.dungeon

/**
 * Reads DungeonMap.doorDropdown anew on each call, so callers see its current value.
 */
private object DungeonMapTrapDoorColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.doorDropdown
}
