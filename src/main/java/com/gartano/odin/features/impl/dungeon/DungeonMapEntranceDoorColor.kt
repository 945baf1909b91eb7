package com.gartano.odin.features.impl.dungeon

/**
 * Same check as DungeonMapDoorThickness, but a separate object, so each can change independently.
 */
internal object DungeonMapEntranceDoorColor : () -> Boolean {
    override operator fun invoke() = DungeonMap.doorDropdown
}
