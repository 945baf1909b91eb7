package com.gartano.odin.features.impl.dungeon

// Reports DungeonMap's room dropdown state.
object DungeonMapFairyRoomColor : () -> Boolean {
    private fun fairyRoomColor(): Boolean = DungeonMap.roomDropdown
    /**
     * Reads DungeonMap.roomDropdown on every call, so the result is never cached.
     */
    override fun invoke(): Boolean = fairyRoomColor()
}
