/*
 * Exposes DungeonMap.playerDropdown as a zero-argument predicate, re-read on every invocation.
 */
package com.gartano.odin.features.impl.dungeon

object PlayerNamesScaling: () -> Boolean {
    override fun invoke(): Boolean = DungeonMap.playerDropdown
}
