package com.gartano.odin.utils.skyblock.dungeon

/**
 * The dungeon blessings, with the level of each in the current run (0 when not found).
 */
enum class Blessing {
    Power, Life, Wisdom, Stone, Time;

    /**
     * Global state. DungeonListener resets every level to 0 when a world loads.
     */
    var level = 0
}
