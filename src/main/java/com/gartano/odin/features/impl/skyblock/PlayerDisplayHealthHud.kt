/*
 * Draws the player's health as HUD text at the origin, using sample values 3000 of 4000 in example
 * mode and live SkyBlock health otherwise; returns drawHudText's pair, or 0 to 0 when nothing is
 * drawn.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer

import net.minecraft.class_332


internal object PlayerDisplayHealthHud : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        val text = when {
            example -> 3000 to 4000
            else -> {
                if (!LocationUtils.isInSkyblock) return 0 to 0
                // Zero current or maximum health also skips drawing and returns 0 to 0.
                if (SkyblockPlayer.currentHealth == 0 || SkyblockPlayer.maxHealth == 0) return 0 to 0
                SkyblockPlayer.currentHealth to SkyblockPlayer.maxHealth
            }
        }
        return hud.drawHudText(PlayerDisplay.formatHealth(text.first, text.second, ""), 0, 0, PlayerDisplay.healthColor)
    }
}
