/*
 * Draws a dark-red Goldor timer from TickTimers state and returns the drawn size, or a fixed
 * 35-of-60 sample when example is true.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import net.minecraft.class_332

internal object GoldorHud : (class_332, Boolean) -> Pair<Int, Int> {

    override fun invoke(ctx: class_332, example: Boolean): Pair<Int, Int> {
        if (example) return ctx.drawHudText(TickTimers.formatTime(35, 60, ""), 0, 0, Colors.MINECRAFT_DARK_RED)

        // Returns zero size, drawing nothing, unless Goldor is active with a non-negative tick
        // time or a start time is set.
        if ((TickTimers.goldorTickTime < 0 || !TickTimers.isGoldorActive()) && TickTimers.goldorStartTime < 0)
            return 0 to 0

        // The start time, out of 100, is shown only when set and startTimer is on; otherwise the
        // tick time, out of 60.
        val (prefix, time, maxTime) = if (TickTimers.goldorStartTime < 0 || !TickTimers.startTimer) {
            Triple("", TickTimers.goldorTickTime, 60)
        } else {
            Triple("", TickTimers.goldorStartTime, 100)
        }

        return ctx.drawHudText(TickTimers.formatTime(time, maxTime, prefix), 0, 0, Colors.MINECRAFT_DARK_RED)
    }
}
