/*
 * Draws up to four leap teammates as rounded cards in a 2x2 grid around the screen centre, using
 * settings and per-slot hover state from LeapMenu. For each slot, it checks which screen quadrant
 * the cursor is in and restarts that slot's animation when the hover state changes. It then draws
 * the card, head and text inside a pushed, scaled matrix. Missing or EMPTY slots are skipped, and
 * the handler returns true after the loop.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.render.roundedFill
import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer.Companion.EMPTY
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_7532

internal object LeapMenuRender : (ScreenEvent.Render) -> Boolean {
    override fun invoke(event: ScreenEvent.Render) = with (LeapMenu) {
        // Halves of the values from mc.method_22683() give the grid centre; integer division drops
        // the remainder on odd sizes.
        val guiWidth = (mc.method_22683().method_4486() / 2)
        val guiHeight = (mc.method_22683().method_4502() / 2)
        // Teammates are laid out in a 2x2 grid around the screen centre
        for (i in 0..<4) {
            val teammate = DungeonUtils.leapTeammates.getOrNull(i) ?: continue
            if (teammate == EMPTY) continue
            // The slot index maps to column i % 2 and row i / 2, so slot 3 is bottom-right.
            val boxX = (i % 2)
            val boxY = (i / 2)
            val x = (if (boxX == 0) guiWidth - 24 else guiWidth + 24)
            val y = (if (boxY == 0) guiHeight - 24 else guiHeight + 24)
            // Left and top cards use negative offsets so each 200x75 card grows away from the
            // centre; slot 0's card spans -200..0 by -75..0 from its anchor.
            val innerX = if (boxX == 0) -200 else 0
            val innerY = if (boxY == 0) -75 else 0
            val hoverHandler = hoverHandler[i]

            // Hover is tested by quadrant, not by card bounds, so anywhere in the slot's quarter
            // of the screen counts.
            val hov: Boolean = when {
                boxX == 0 -> event.mouseX < guiWidth
                else -> event.mouseX >= guiWidth
            } && when {
                boxY == 0 -> event.mouseY < guiHeight
                else -> event.mouseY >= guiHeight
            }

            // The animation restarts only when the hover state flips, not on every frame.
            if (hov != hoverHandler.isHovered) {
                hoverHandler.anim.start()
                hoverHandler.isHovered = hov
            }

            val animValue = hoverHandler.anim
                .get(0f, 5f, hoverHandler.isHovered.not()).toFloat()

            event.guiGraphics.method_51448().pushMatrix()
            event.guiGraphics.method_51448().translate(x.toFloat(), y.toFloat())

            // The card grows by animValue*2 pixels per axis before the scale setting is applied;
            // at animValue 5 the width factor is 210/200 = 1.05 and the height factor is 85/75.
            event.guiGraphics.method_51448().scale(
                scale * (200 + animValue * 2f) / 200,
                scale * (75 + animValue * 2f) / 75
            )
            event.guiGraphics.roundedFill(
                innerX,
                innerY,
                innerX + 200,
                innerY + 75,
                if (colorStyle) teammate.clazz.color.rgba else backgroundColor.rgba,
                9
            )

            val headSize = 57
            (teammate.playerSkin ?: mc.field_1724?.method_52814())?.let {
                class_7532.method_52722(event.guiGraphics, it, innerX + 9, innerY + 9, headSize)
            }

            event.guiGraphics.drawHudText(
                if (onlyClass) teammate.clazz.name else teammate.name,
                innerX + 15 + headSize, innerY + 30,
                if (colorStyle) backgroundColor else teammate.clazz.color
            )

            // Dead teammates get this second line even in class-only mode.
            if (!onlyClass || teammate.isDead) {
                event.guiGraphics.drawHudText(
                    if (teammate.isDead) u3bau3c0u3b2u3b4u3b3.ξτ("\ud18f\u7a7c\u2f06\ue5ac") else teammate.clazz.name,
                    innerX + 15 + headSize, innerY + 44,
                    if (teammate.isDead) Colors.MINECRAFT_RED else Colors.WHITE
                )
            }

            // This pop matches the push above, so each card starts from an untransformed matrix.
            event.guiGraphics.method_51448().popMatrix()
        }
        return@with true
    }
}
