/*
 * A no-argument predicate that rereads DungeonMap.doorDropdown on every call, so it returns that
 * flag's current value.
 */
package com.gartano.odin.features.impl.dungeon

internal object DungeonMapTrapDoorColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.doorDropdown
}
