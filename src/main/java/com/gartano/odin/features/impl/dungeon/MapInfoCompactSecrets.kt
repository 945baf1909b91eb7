package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

/**
 * Draws a one-line secret counter on the HUD and returns its size as a width-height pair. Drawing
 * happens in a dungeon, except in boss while MapInfo is enabled, or whenever a preview is
 * requested. The text joins found, needed and total secret counts, optionally with the number
 * still needed. A colored box may be filled behind it before the text is written in white at the
 * origin.
 */
internal object MapInfoCompactSecrets : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        // Outside dungeons (or in boss when the flag is set) nothing is drawn unless previewing
        if ((!LocationUtils.isOnIslands(Island.Dungeon) || (MapInfo.enabled && DungeonUtils.inBoss)) && !example) return 0 to 0

        val secretCount = DungeonUtils.secretsFound
        val neededSecrets = DungeonUtils.secretsNeeded
        val totalSecrets = DungeonUtils.totalSecrets
        val text = buildString {
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(secretCount)
            if (MapInfo.compactAddRemaining) {
                append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                // Clamped at zero, so 12 found of 10 needed appends 0 rather than -2.
                append((neededSecrets - secretCount).coerceAtLeast(0))
            }
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            // With compactRemaining set and no separate remaining part, this slot shows the number
            // still needed: 3 found of 10 shows 7.
            append(if (MapInfo.compactRemaining != 0 && !MapInfo.compactAddRemaining) (neededSecrets - secretCount).coerceAtLeast(0) else neededSecrets)
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(totalSecrets)
        }

        val textWidth = MapInfo.textWidth(text)

        if (MapInfo.compactSecretBackground) {
            val margin = MapInfo.compactSecretMargin
            // The box starts margin units left of the origin and is textWidth + 2 + 2 × margin
            // wide: width 30 and margin 1.5 give -1 to 33 after truncation, 9 tall.
            hud.method_25294(
                (-margin).toInt(),
                0,
                (textWidth + 2 + (margin * 2)).toInt(),
                9,
                MapInfo.compactSecretColor.rgba
            )
        }

        hud.drawHudText(text, 0, 0, Colors.WHITE)

        // The reported width leaves out the box's margin and extra padding.
        return textWidth to 9
    }
}
