package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

private object TickTimersOutboundsHud : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, it: Boolean): Pair<Int, Int> {
        return if (it) {
            hud.drawOutboundsMarker(
                TickTimers.label(15, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
                0,
                y = 0,
                Colors.MINECRAFT_DARK_RED
            )
        } else if (timerValue() >= 0) {
            hud.drawOutboundsMarker(
                TickTimers.label(timerValue(), 20, u3bau3c0u3b2u3b4u3b3.ξτ("")), 0, y = 0, Colors.MINECRAFT_DARK_RED
            )
        } else {
            0 to 0
        }
    }
}
