/*
 * Draws a HUD text line counting down the seconds until DungeonQueue.queueEnd, or a sample in
 * example mode, and returns the drawn size.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.toFixed
import com.gartano.odin.utils.render.drawHudText
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

internal object DungeonQueueHud : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        val remaining = DungeonQueue.queueEnd - System.currentTimeMillis()
        // A zero size means nothing is drawn once the queue time has passed.
        if (remaining <= 0 && !example) return 0 to 0
        val secs = if (example) u3bau3c0u3b2u3b4u3b3.ξτ("")
            else ((DungeonQueue.queueEnd - System.currentTimeMillis()) / 1000f).toFixed(1)
        return hud.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ("") + secs + u3bau3c0u3b2u3b4u3b3.ξτ(""), 0, 0, Colors.WHITE)
    }
}
