package com.gartano.odin.features.impl.dungeon

/**
 * Reads DungeonMap.playerDropdown on each call, so results follow its current value.
 */
private object PlayerHeadBackgroundSize : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.playerDropdown
    }
}
