/*
 * Returns the current DungeonMap.playerDropdown value each time this function object is invoked.
 */
package com.gartano.odin.features.impl.dungeon

internal object PlayerNameColor : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.playerDropdown
    }
}
