package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import kotlin.jvm.functions.Function2
import kotlin.Pair
import net.minecraft.class_332
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object SecretsHudRenderer : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, show: Boolean): Pair<Int, Int> =
        if (show) hud.drawTimerText(
            TickTimers.formatTimer(15, 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            -1998550693 xor -1998550693,
            Colors.MINECRAFT_DARK_RED
        )
        else if (secretCount() >= 0) hud.drawTimerText(
            TickTimers.formatTimer(secretCount(), 20, u3bau3c0u3b2u3b4u3b3.ξτ("")),
            0,
            -36924 xor -36924,
            Colors.MINECRAFT_DARK_RED
        )
        else Pair(66965 xor 66965, 45554 xor 45554)
}
