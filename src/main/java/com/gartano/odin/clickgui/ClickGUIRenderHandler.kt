/*
 * Draws one click GUI frame when invoked: the pointer values are divided by guiScale, an
 * NVGRenderer frame begins, then the search bar, panels and description are drawn in that order.
 * The open-animation scale is set after the search bar, so only later items shrink.
 */
package com.gartano.odin.clickgui

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_332

internal class ClickGUIRenderHandler(private val context: class_332) : () -> Unit {
    override fun invoke() {
        val mx = mc.field_1729.method_1603().toFloat() / ClickGUIModule.guiScale
        val my = mc.field_1729.method_1604().toFloat() / ClickGUIModule.guiScale

        NVGRenderer.beginFrame(ClickGUIModule.frameWidth, ClickGUIModule.frameHeight)

        SearchBar.render(
            mc.method_22683().method_4480() / (2f * ClickGUIModule.guiScale) - 175f,
            (mc.method_22683().method_4507() - 110f) / ClickGUIModule.guiScale - 20f,
            mx, my
        )

        // Scale the panels around the screen size while the open animation runs
        if (ClickGUI.openAnimation.isAnimating()) {
            val scale = ClickGUI.openAnimation.get(0f, 1f)
            val cx = context.method_51421().toFloat()
            val cy = context.method_51443().toFloat()
            // Translating, scaling, then translating back keeps point (cx, cy) fixed; at scale 0.5
            // a point 100 units right of it draws 50 right.
            NVGRenderer.translate(cx, cy)
            NVGRenderer.scale(scale, scale)
            NVGRenderer.translate(-cx, -cy)
        }

        // Only the first dragging panel is lifted out; any other is drawn in list order.
        val dragged = ClickGUI.panels.firstOrNull { it.isDragging() }

        for (panel in ClickGUI.panels) {
            if (panel != dragged) panel.render(mx, my)
        }

        // The dragged panel is drawn last so it stays on top
        dragged?.renderDragged(mx, my)

        ClickGUI.description.render()
    }
}
