/*
 * Wraps DungeonMap.doorDropdown as a callable Boolean, read fresh each time it's invoked.
 */
package com.gartano.odin.features.impl.dungeon

object PuzzleDoorColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.doorDropdown
}
