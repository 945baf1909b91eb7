/*
 * Draws the Vesuvius HUD during tooltip drawing when the HUD is shown, the screen title matches
 * and chest data exists, inside its own pushed matrix.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.GuiEvent

internal object VesuviusTooltipDrawer : (GuiEvent.DrawTooltip) -> Unit {

    override fun invoke(event: GuiEvent.DrawTooltip) {
        val screen = event.screen
        val title = screen.method_25440().string

        // Every guard returns before the push, so the push and pop always stay paired.
        if (!Vesuvius.hud.isShown()) return
        if (!Vesuvius.titleRegex.matches(title)) return
        if (Vesuvius.chestData == null) return
        if (title == "") return

        event.context.method_51448().pushMatrix()

        // Undo the GUI scale so the HUD is drawn at its own position and scale
        val scaleFactor = Vesuvius.mc.method_22683().method_4495().toFloat()
        event.context.method_51448().scale(1f / scaleFactor, 1f / scaleFactor)
        // Applied after unscaling, so hud.x and hud.y count unscaled window pixels.
        event.context.method_51448().translate(Vesuvius.hud.x.toFloat(), Vesuvius.hud.y.toFloat())
        event.context.method_51448().scale(Vesuvius.hud.scale)
        Vesuvius.drawHud(event.context, false)

        // Restores the transform so later tooltip drawing keeps the GUI scale.
        event.context.method_51448().popMatrix()
    }
}
