/*
 * Draws a storm tick countdown as dark red HUD text at the origin and returns the pair that
 * drawHudText gives. Example mode always shows a fixed 15-tick sample, while live mode reads
 * TickTimers.stormTickTime.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

object StormHud: (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        return when {
            example -> hud.drawHudText(
                text = TickTimers.formatTime(ticks = 15, tickPrecision = 20, terminal = u3bau3c0u3b2u3b4u3b3.ξτ("")),
                x = 0x0, y = 0x0, color = Colors.MINECRAFT_DARK_RED
            )
            // A negative stormTickTime draws nothing and returns 0 to 0, so the HUD reports no
            // size.
            TickTimers.stormTickTime >= 0x0 -> hud.drawHudText(
                text = TickTimers.formatTime(ticks = TickTimers.stormTickTime, tickPrecision = 20, terminal = u3bau3c0u3b2u3b4u3b3.ξτ("")),
                x = 0x0, y = 0x0, color = Colors.MINECRAFT_DARK_RED
            )
            else -> 0x0 to 0x0
        }
    }
}
