package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

private object MapInfoCompactSecrets : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(hud: class_332, it: Boolean): Pair<Int, Int> {
        // Outside dungeons (or in boss when the flag is set) nothing is drawn unless previewing
        if ((!LocationUtils.inIsland(Island.Dungeon) || (MapInfo.enabled && DungeonListener.isInBoss)) && !it) return 0 to 0

        val secretCount = DungeonUtils.secretsFound
        val neededSecrets = DungeonUtils.secretsNeeded
        val totalSecrets = DungeonUtils.totalSecrets
        val text = buildString {
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(secretCount)
            if (MapInfo.showRemaining) {
                append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                append((neededSecrets - secretCount).coerceAtLeast(0))
            }
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(if (MapInfo.displayMode != 0 && !MapInfo.hideRemaining) (neededSecrets - secretCount).coerceAtLeast(0) else neededSecrets)
            append(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            append(totalSecrets)
        }

        val textWidth = textWidth(text)

        if (MapInfo.showBackground) {
            val margin = MapInfo.backgroundMargin
            hud.method_25294(
                (-margin).toInt(),
                0,
                (textWidth + 2 + (margin * 2)).toInt(),
                9,
                MapInfo.backgroundColor.argb
            )
        }

        hud.drawSecretText(text, 0, 0, Colors.WHITE)

        return textWidth to 9
    }
}
