package com.gartano.odin.utils.skyblock.dungeon

/**
 * The phases of the Floor 7 boss fight, each begun when its [boss] first speaks.
 */
enum class M7Phases(val boss: String) {
    /**
     * Unknown is the value before any phase starts and after every world load.
     */
    P1("Maxor"), P2("Storm"), P3("Goldor"), P4("Necron"), P5("Wither King"), Unknown("")
}
