/*
 * Draws a Spirit Bear HUD line during the floor 4 boss, showing kill progress or a countdown, and
 * returns the drawn size.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.toFixed
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

object SpiritBearHud : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> {
        // Example mode shows fixed sample text whatever the dungeon state.
        val text = if (example) u3bau3c0u3b2u3b4u3b3.ξτ("") else {
            when {
                // Outside the floor 4 boss the text is null, so nothing is drawn and the size is 0
                // by 0.
                !DungeonUtils.isFloor(4) || !DungeonUtils.inBoss -> null

                // Negative remaining ticks show current kills against the maximum; exactly zero
                // falls to the fixed else text.
                SpiritBear.remainingTicks < 0 -> u3bau3c0u3b2u3b4u3b3.ξτ("") + SpiritBear.currentKills + u3bau3c0u3b2u3b4u3b3.ξτ("") + SpiritBear.maxKills

                // Ticks become seconds at 20 per second, so 50 ticks give 2.5 before toFixed
                // formats it.
                SpiritBear.remainingTicks > 0 -> u3bau3c0u3b2u3b4u3b3.ξτ("") + (SpiritBear.remainingTicks / 20f).toFixed() + u3bau3c0u3b2u3b4u3b3.ξτ("")

                else -> u3bau3c0u3b2u3b4u3b3.ξτ("")
            }
        }
        // A prefix is added, and drawHudText's result serves as the width and height pair.
        return text?.let { context.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + it, 0, 0, Colors.WHITE) } ?: (0 to 0)
    }
}
