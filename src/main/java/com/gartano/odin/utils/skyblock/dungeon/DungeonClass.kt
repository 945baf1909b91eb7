package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.utils.Color

/**
 * The dungeon classes as the tab list names them, each with its colour and its place when teammates are sorted (lower first).
 */
enum class DungeonClass(val color: Color, val priority: Int) {
    /**
     * Archer and Healer share priority 2, so their order relative to each other is left to the
     * sort.
     */
    Archer(Color(255, 170, 0), 2),
    Berserk(Color(170, 0, 0), 0),
    Healer(Color(255, 85, 255), 2),
    Mage(Color(85, 255, 255), 1),
    Tank(Color(0, 170, 0), 3),
    Unknown(Color(255, 255, 255), 4)
}
