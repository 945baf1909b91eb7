package com.gartano.odin.features.impl.dungeon

/**
 * Reads DungeonMap.doorDropdown on each call; private, so visible only in this file.
 */
private object UnopenedDoorColor : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.doorDropdown
    }
}
