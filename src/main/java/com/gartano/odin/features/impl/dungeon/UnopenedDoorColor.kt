package com.gartano.odin.features.impl.dungeon

/**
 * Reads DungeonMap.doorDropdown on each call.
 */
internal object UnopenedDoorColor : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.doorDropdown
    }
}
