/*
 * Reports DungeonMap.playerDropdown, read fresh on each call, as a no-argument Boolean function.
 */
package com.gartano.odin.features.impl.dungeon

internal object PlayerHeadBackgroundSize : () -> Boolean {
    override fun invoke(): Boolean {
        return DungeonMap.playerDropdown
    }
}
