/*
 * Draws a dark red HUD countdown of TickTimers.pyTickTime out of 95 ticks, or a fixed 95 preview
 * in example mode, and returns the drawn size.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

internal object TickTimersPyHud : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(context: class_332, example: Boolean): Pair<Int, Int> = when {
        example -> context.drawHudText(
            TickTimers.formatTime(95, 95, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            0,
            Colors.MINECRAFT_DARK_RED
        )

        // A negative pyTickTime hides the timer, so a zero size is returned.
        TickTimers.pyTickTime >= 0 -> context.drawHudText(
            TickTimers.formatTime(TickTimers.pyTickTime, 95, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            0,
            Colors.MINECRAFT_DARK_RED
        )

        else -> 0 to 0
    }
}
