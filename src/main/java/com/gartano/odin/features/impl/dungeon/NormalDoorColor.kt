/*
 * Wraps DungeonMap.doorDropdown as a no-argument Boolean function that rereads the value on every
 * call.
 */
package com.gartano.odin.features.impl.dungeon

object NormalDoorColor : () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.doorDropdown
}
