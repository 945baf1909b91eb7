/*
 * Exposes DungeonMap.roomDropdown as a no-argument Boolean function, read anew on each call.
 */
package com.gartano.odin.features.impl.dungeon

internal object TrapRoomColor : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.roomDropdown
    }
}
