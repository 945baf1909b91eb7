/*
 * Draws the player's overflow mana as HUD text at the origin, using PlayerDisplay's formatting and
 * colour, and returns the size pair from drawHudText, or 0 to 0 outside Skyblock or with
 * PlayerDisplay disabled.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

object OverflowManaHud : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> {
        val mana = when {
            example -> 333
            // The example branch comes first, so the 333 preview still draws outside Skyblock or
            // with PlayerDisplay disabled.
            !LocationUtils.isInSkyblock -> return 0 to 0
            !PlayerDisplay.enabled -> return 0 to 0
            else -> SkyblockPlayer.overflowMana
        }
        val str = PlayerDisplay.formatValue(
            mana,
            suffix = u3bau3c0u3b2u3b4u3b3.ξτ(""),
            modePrefix = PlayerDisplay.separateOverflow
        )
        return context.drawHudText(
            text = str,
            x = 0,
            y = 0,
            color = PlayerDisplay.overflowColor
        )
    }
}
