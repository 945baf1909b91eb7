/*
 * Draws Croesus items during a tooltip draw event, inside a pushed matrix, when the Croesus
 * element is enabled and the screen title matches.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.GuiEvent

internal object CroesusDrawTooltip : (GuiEvent.DrawTooltip) -> Unit by { event: GuiEvent.DrawTooltip ->
    val title = event.screen.method_25440().string
    /**
     * matches requires the whole title to fit either pattern, so a partial match draws nothing.
     */
    if (Croesus.element.enabled && (title.matches(Croesus.titleRegex) || title.matches(Croesus.altTitleRegex))) {
        event.context.method_51448().pushMatrix()
        // Undo the GUI scale so the HUD element's position and scale apply in raw pixels
        val sf = Croesus.mc.method_22683().method_4495().toFloat()
        event.context.method_51448().scale(1 / sf, 1 / sf)
        event.context.method_51448().translate(Croesus.element.x.toFloat(), Croesus.element.y.toFloat())
        event.context.method_51448().scale(Croesus.element.scale)
        Croesus.drawItems(event.context, false)
        // Popping restores the matrix so later tooltip drawing is not shifted or scaled.
        event.context.method_51448().popMatrix()
    }
}
