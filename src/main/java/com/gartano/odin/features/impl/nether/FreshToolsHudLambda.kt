/*
 * Draws a HUD list of names from KuudraUtils.freshTimes with the time left in each one's 10 second
 * window, and returns the drawn width and height as a pair. Outside the Kuudra island, outside
 * phase 2, or with no entries, it draws nothing and returns (0, 0). When example is true it skips
 * these checks and draws two fixed preview lines instead. Height grows by
 * FreshTools.mc.field_1772.field_2000 for each drawn line.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

object FreshToolsHudLambda : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(drawContext: class_332, example: Boolean): Pair<Int, Int> {
        if (!example && (!LocationUtils.isOnIslands(Island.Kuudra) || KuudraUtils.phase != 2 || KuudraUtils.freshTimes.isEmpty())) return Pair<Int, Int>(0, 0)
        var yOffset = 0
        var maxWidth = 0
        if (example) {
            drawContext.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ(""), 0, yOffset)
            yOffset += FreshTools.mc.field_1772.field_2000
            // Only the second preview line's width is kept as maxWidth.
            val size = drawContext.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ(""), 0, yOffset)
            maxWidth = size.first
            yOffset += FreshTools.mc.field_1772.field_2000
        } else {
            for (fresher in KuudraUtils.freshTimes) {
                // Remaining milliseconds of the 10 second window; entries without a time are skipped
                val timeLeft = 10000L - (System.currentTimeMillis() - (fresher.value ?: continue))
                // Expired windows draw nothing and add no height. For example, a time from 12000
                // ms ago gives -2000 and is skipped.
                if (timeLeft > 0) {
                    val name = fresher.key
                    val time = formatDuration(timeLeft)
                    val text = u3bau3c0u3b2u3b4u3b3.ξτ("") + name + u3bau3c0u3b2u3b4u3b3.ξτ("") + time + u3bau3c0u3b2u3b4u3b3.ξτ("")
                    val width = drawContext.drawHudText(text, 0, yOffset).first
                    maxWidth = Math.max(maxWidth, width)
                    yOffset += FreshTools.mc.field_1772.field_2000
                }
            }
        }
        // If every entry has expired, this returns (0, 0) even though the early check passed.
        return Pair<Int, Int>(maxWidth, yOffset)
    }
}
