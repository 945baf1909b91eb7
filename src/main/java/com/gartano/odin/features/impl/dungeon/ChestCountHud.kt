package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

object ChestCountHud {
    // Draws the chest count while in dungeons, or always when showing the example preview.
    val chestCount: class_332.(Boolean) -> Pair<Int, Int> = { example ->
        if (!DungeonUtils.inDungeons && !example) 0 to 0
        else drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + Croesus.remainingChests, 0, 0)
    }
}
