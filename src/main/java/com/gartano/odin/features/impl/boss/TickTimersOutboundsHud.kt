/*
 * Draws TickTimers.outboundsTickTime, formatted in dark red at the origin, and returns the size
 * from drawHudText, or 0 to 0 when nothing is drawn.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

internal object TickTimersOutboundsHud : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        return if (example) {
            // Example mode draws a fixed 15 ticks, so a preview appears even with no live timer.
            hud.drawHudText(
                TickTimers.formatTime(15, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
                0,
                y = 0,
                Colors.MINECRAFT_DARK_RED
            )
        } else if (TickTimers.outboundsTickTime >= 0) {
            // Zero still draws; only negative values hide the text.
            hud.drawHudText(
                TickTimers.formatTime(TickTimers.outboundsTickTime, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")), 0, y = 0, Colors.MINECRAFT_DARK_RED
            )
        } else {
            // Returns a zero size while the timer is negative.
            0 to 0
        }
    }
}
