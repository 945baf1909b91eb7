package com.gartano.odin.clickgui

import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.TextInputHandler
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

/**
 * The click GUI's search bar: the panels show only the modules whose names contain [currentSearch].
 */
object SearchBar {
    /**
     * An empty search shows every module.
     */
    var currentSearch = ""
    private val textInputHandler = TextInputHandler(CurrentSearchGetter, CurrentSearchSetter)

    fun render(x: Float, y: Float, mouseX: Float, mouseY: Float) {
        NVGRenderer.rect(x, y, 350f, 40f, ClickGUI.backgroundColor.rgba, 9f)
        NVGRenderer.hollowRect(x, y, 350f, 40f, 2f, ClickGUIModule.color.rgba, 9f)
        // The placeholder is drawn only while the field is empty and not being typed in.
        if (currentSearch.isEmpty() && !textInputHandler.listening)
            NVGRenderer.text("Search here...", x + 12f, y + 12f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        // The field is placed again every frame, so its hit area follows the bar. A width of 334
        // leaves 8 on each side of the 350-wide bar.
        textInputHandler.x = x + 8f
        textInputHandler.y = y + 10f
        textInputHandler.width = 334f
        textInputHandler.render(mouseX, mouseY)
    }

    /**
     * Returns whether the field took the click, so the caller can stop passing it on.
     */
    fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean = textInputHandler.mouseClicked(mouseX, mouseY, click)

    fun mouseReleased() = textInputHandler.mouseReleased()

    fun keyTyped(input: class_11905): Boolean = textInputHandler.keyTyped(input)

    fun keyPressed(input: class_11908): Boolean = textInputHandler.keyPressed(input)
}
