/*
 * Renders the player's defense as HUD text at the origin and returns the Pair from drawing, or 0
 * to 0 when nothing is drawn.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer
import net.minecraft.class_332

// Draws the player's defense; in example mode a fixed placeholder value is shown.
val defenseHud: class_332.(Boolean) -> Pair<Int, Int> = hud@{ example ->
    val currentDefense = if (example) 1000 else {
        // A defense of zero is treated like having no data, so the HUD is skipped.
        if (!LocationUtils.isInSkyblock || SkyblockPlayer.currentDefense == 0) return@hud 0 to 0
        SkyblockPlayer.currentDefense
    }

    // This call is the lambda's last expression, so its Pair is returned.
    drawHudText(
        PlayerDisplay.formatValue(currentDefense, "", true),
        0,
        0,
        PlayerDisplay.defenseColor
    )
}
