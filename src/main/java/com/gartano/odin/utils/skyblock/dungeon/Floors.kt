package com.gartano.odin.utils.skyblock.dungeon

/**
 * The Catacombs floors as the sidebar names them ("The Catacombs (M4)"), with the share of the secrets that a full
 * score needs.
 */
enum class Floors(val floorNumber: Int, val isMM: Boolean, val secretPercentage: Double) {
    /**
     * Entrance counts as floor number 0.
     */
    E(0, false, 0.3),
    F1(1, false, 0.3), F2(2, false, 0.4), F3(3, false, 0.5), F4(4, false, 0.6), F5(5, false, 0.7), F6(6, false, 0.85), F7(7, false, 1.0),
    /**
     * Master floors share numbers 1 to 7 with normal floors, and only isMM tells them apart. Every
     * master floor needs all secrets.
     */
    M1(1, true, 1.0), M2(2, true, 1.0), M3(3, true, 1.0), M4(4, true, 1.0), M5(5, true, 1.0), M6(6, true, 1.0), M7(7, true, 1.0)
}
