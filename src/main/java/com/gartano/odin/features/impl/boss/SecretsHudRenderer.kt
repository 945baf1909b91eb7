/*
 * Draws a dark red secret tick timer on the HUD through a two-argument function and returns the
 * pair that drawHudText gives back.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import kotlin.Pair
import net.minecraft.class_332
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object SecretsHudRenderer : Function2<class_332, Boolean, Pair<Int, Int>> {
    /**
     * When show is true, a fixed value of 15 ticks is drawn. Otherwise TickTimers.secretTickTime
     * is drawn only while it is zero or more. A negative value draws nothing and returns (0, 0).
     * Every draw lands at (0, 0), since each number xored with itself is zero.
     */
    override fun invoke(hud: class_332, show: Boolean): Pair<Int, Int> =
        if (show) hud.drawHudText(
            TickTimers.formatTime(15, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            -1998550693 xor -1998550693,
            Colors.MINECRAFT_DARK_RED
        )
        else if (TickTimers.secretTickTime >= 0) hud.drawHudText(
            TickTimers.formatTime(TickTimers.secretTickTime, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            -36924 xor -36924,
            Colors.MINECRAFT_DARK_RED
        )
        else Pair(66965 xor 66965, 45554 xor 45554)
}
