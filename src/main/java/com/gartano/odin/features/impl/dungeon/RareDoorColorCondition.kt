/*
 * Wraps DungeonMap's doorDropdown flag as a no-argument Boolean check.
 */
package com.gartano.odin.features.impl.dungeon

/**
 * The flag is read at call time, not captured once at initialization.
 */
val rareDoorColorCondition: () -> Boolean = { DungeonMap.doorDropdown }
