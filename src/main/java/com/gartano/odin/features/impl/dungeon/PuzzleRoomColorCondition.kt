/*
 * Wraps DungeonMap's roomDropdown flag as a no-argument Boolean check.
 */
package com.gartano.odin.features.impl.dungeon

/**
 * The lambda rereads the flag on each call, so later changes show.
 */
val puzzleRoomColorCondition: () -> Boolean = { DungeonMap.roomDropdown }
