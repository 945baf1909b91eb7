/*
 * Draws a single white HUD text line showing the priority wither dragon's remaining time. It
 * returns the pair produced by drawHudText, or 0 to 0 when nothing is drawn.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

internal object WitherDragonsHud : Function2<class_332, Boolean, Pair<Int, Int>> {
    override fun invoke(hud: class_332, example: Boolean): Pair<Int, Int> {
        // Example mode draws fixed text whatever the dragon state is.
        if (example) {
            return hud.drawHudText(
                text = u3bau3c0u3b2u3b4u3b3.ξτ(""),
                x = 0,
                y = 0,
                color = Colors.WHITE,
            )
        }

        val dragon = WitherDragons.priorityDragon
        if (dragon != null) {
            // A timer at or below zero hides the line.
            if (dragon.timeLeft <= 0) return 0 to 0
            val c = dragon.colorCode
            // Only the name's first character is shown, preceded by its color code.
            val first = dragon.name.first()
            val s = WitherDragons.formatTime(dragon.timeLeft)

            return hud.drawHudText(
                text = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$c$first${u3bau3c0u3b2u3b4u3b3.ξτ("")}$s",
                x = 0,
                y = 0,
                color = Colors.WHITE,
            )
        }

        // No priority dragon means nothing is drawn.
        return 0 to 0
    }
}
