/*
 * Callback that returns the dungeon map HUD's pair of ints, taken from DungeonMap.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_332

object MapHudLambda : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        // Example mode still gets the example offset with zero open rooms; only live use falls
        // back to 0 to 0.
        return if (DungeonUtils.openRoomCount == 0 && !example) 0 to 0
        else if (example) DungeonMap.exampleOffset(hud)
        else DungeonMap.offset(hud)
    }
}
