/*
 * A no-argument predicate that rereads DungeonMap.roomDropdown on every call, so it returns that
 * flag's current value.
 */
package com.gartano.odin.features.impl.dungeon

internal object DungeonMapRareRoomColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.roomDropdown
}
