package com.gartano.odin.clickgui

import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_332

internal class ClickGUIRenderLambda(private val context: class_332) : () -> Unit {
    override fun invoke() {
        val mx = client.field_1729.method_1603().toFloat() / guiScale(ClickGUIModule)
        val my = client.field_1729.method_1604().toFloat() / guiScale(ClickGUIModule)

        NVGRenderer.beginFrame(frameWidth(ClickGUIModule), frameHeight(ClickGUIModule))

        SearchBar.render(
            client.method_22683().method_4480() / (2f * panelScale(ClickGUIModule)) - 175f,
            (client.method_22683().method_4507() - 110f) / panelScale(ClickGUIModule) - 20f,
            mx, my
        )

        // Scale the panels around the screen size while the open animation runs
        if (openAnimation().isRunning()) {
            val scale = openAnimation().get(0f, 1f)
            val cx = context.method_51421().toFloat()
            val cy = context.method_51443().toFloat()
            NVGRenderer.translate(cx, cy)
            NVGRenderer.scale(scale, scale)
            NVGRenderer.translate(-cx, -cy)
        }

        val dragged = panels().firstOrNull { it.isDragging() }

        for (panel in panels()) {
            if (panel != dragged) panel.render(mx, my)
        }

        // The dragged panel is drawn last so it stays on top
        dragged?.renderDragged(mx, my)

        ClickGUI.description.render()
    }
}
