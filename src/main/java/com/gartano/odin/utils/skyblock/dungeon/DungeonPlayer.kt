package com.gartano.odin.utils.skyblock.dungeon

import net.minecraft.class_8685

/**
 * A player of the dungeon run, as the tab list shows them: their class and its level, whether they are dead, and the
 * skin and UUID of their entity once it is in the world.
 */
class DungeonPlayer(val name: String, var clazz: DungeonClass, var clazzLvl: Int = 0) {
    /**
     * Updated from each tab list line. The skin stays null and the UUID empty until the entity is
     * seen.
     */
    var isDead = false
    var playerSkin: class_8685? = null
    var uuid = ""

    /**
     * A single shared instance, so changing its fields changes it for every caller that falls back
     * to it.
     */
    companion object {
        /** No player: stands for a teammate who isn't there. */
        val EMPTY = DungeonPlayer("", DungeonClass.Unknown)
    }
}
