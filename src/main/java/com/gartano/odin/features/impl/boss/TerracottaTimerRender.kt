/*
 * Draws a colored countdown label at each tracked terracotta's position during the floor 6 boss,
 * reading both the list and the color choice from TerracottaTimer.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.toFixed
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object TerracottaTimerRender : (RenderEvent.Extract) -> Unit {

    override fun invoke(event: RenderEvent.Extract) {
        if (!DungeonUtils.inBoss || !DungeonUtils.isFloor(6) || TerracottaTimer.terracottas.isEmpty()) return


        for (terracotta in TerracottaTimer.terracottas) {
            // The color is picked per terracotta from its own time left, so labels on one screen
            // can differ.
            val color = TerracottaTimer.colorCode(terracotta.timeLeft)
            val text = u3bau3c0u3b2u3b4u3b3.ξτ("") + color + terracotta.timeLeft.toFixed() + u3bau3c0u3b2u3b4u3b3.ξτ("")

            event.drawString(text, terracotta.pos.method_46558(), 2f, false)
        }
    }
}
