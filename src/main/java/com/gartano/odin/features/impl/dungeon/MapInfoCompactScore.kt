/*
 * Draws a one-line dungeon score readout on the HUD and returns its width and height for the
 * caller's layout. The score comes from MapInfo. When Mimic reports the mimic or the prince as not
 * killed, a count of the missing points is appended.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

internal object MapInfoCompactScore : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        // Example rendering always draws; otherwise hidden outside dungeons and, when the option is set, in boss
        if ((!DungeonUtils.inDungeons || (MapInfo.enabled && DungeonUtils.inBoss)) && !example) return 0 to 0

        val score = MapInfo.currentScore()
        // An unkilled mimic counts 2 and an unkilled prince counts 1. With both alive, missing is
        // 3; with neither, it is 0 and the suffix is skipped.
        val mimicMissing = if (Mimic.isMimicKilled) 0 else 2
        val princeMissing = if (Mimic.isPrinceKilled) 0 else 1
        val missing = mimicMissing + princeMissing
        val scoreText = buildString {
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(MapInfo.formatScore(score))
            if (missing > 0) {
                append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                append(missing)
                append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            }
        }
        val width = MapInfo.textWidth(scoreText)
        if (MapInfo.compactScoreBackground) {
            val margin = MapInfo.compactScoreMargin
            // The box reaches margin past the left edge and margin plus 2 past the right. For
            // example, width 40 and margin 1 span x from -1 to 44.
            hud.method_25294((-margin).toInt(), 0, (width + 2 + margin * 2f).toInt(), 9, MapInfo.compactScoreColor.rgba)
        }
        hud.drawHudText(scoreText, 0, 0, Colors.WHITE)
        // The reported size leaves out the background margin.
        return width to 9
    }
}
