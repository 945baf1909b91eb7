/*
 * Wraps DungeonMap.roomDropdown as a no-argument Boolean function that rereads the value on every
 * call.
 */
package com.gartano.odin.features.impl.dungeon

object NormalRoomColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.roomDropdown
}
