package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import net.minecraft.class_332

internal object GoldorHud : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(ctx: class_332, example: Boolean): Pair<Int, Int> {
        if (example) return ctx.drawText(TickTimers.formatTime(35, 60, ""), 0, 0, Colors.MINECRAFT_DARK_RED)

        if ((phaseTimeLeft() < 0 || !TickTimers.isGoldorActive()) && timerRemaining() < 0)
            return 0 to 0

        val (prefix, time, maxTime) = if (phaseTimeRemaining() < 0 || !TickTimers.isPhaseTwoActive()) {
            Triple("", phaseOneTime(), 60)
        } else {
            Triple("", phaseTwoTime(), 100)
        }

        return ctx.drawText(TickTimers.formatTime(time, maxTime, prefix), 0, 0, Colors.MINECRAFT_DARK_RED)
    }
}
