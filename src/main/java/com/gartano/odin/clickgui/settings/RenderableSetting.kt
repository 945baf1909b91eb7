package com.gartano.odin.clickgui.settings

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.features.impl.render.ClickGUIModule
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

/**
 * A setting that the click GUI draws in its module's settings list and that takes input there. It is drawn in click-GUI units
 * (see ClickGUI), as wide as a panel.
 */
abstract class RenderableSetting<T>(name: String, description: String) : Setting<T>(name, description) {
    /**
     * The position from the last render. Hit tests use it, so before the first frame it is 0, 0.
     */
    var x = 0f
        private set
    var y = 0f
        private set
    var isListening = false

    open val width: Float get() = 240f
    open val height: Float get() = 40f
    val heightReal: Float get() = height

    /** Draws the setting at x, y; returns the height it took. */
    open fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        // The base draws nothing; it only records the position that isHovered and the subclasses
        // test against.
        this.x = x
        this.y = y
        return height
    }

    open fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean = false
    open fun mouseReleased(click: class_11909) {}
    open fun keyTyped(input: class_11905): Boolean = false
    open fun keyPressed(input: class_11908): Boolean = false

    /**
     * Reads the mouse itself rather than the mouseX and mouseY passed to the handlers.
     */
    open fun isHovered(): Boolean = isAreaHovered(x, y, width, height, true)

    /** Whether the mouse is inside the area, given in click-GUI units when [scaled], else in window pixels. */
    fun isAreaHovered(x: Float, y: Float, width: Float, height: Float, scaled: Boolean): Boolean {
        // Window pixels are divided by guiScale. For example, the mouse at 480 px with guiScale 2
        // is at 240 units.
        val scale = if (scaled) ClickGUIModule.guiScale else 1f
        val mouseX = mc.field_1729.method_1603().toFloat() / scale
        val mouseY = mc.field_1729.method_1604().toFloat() / scale
        return mouseX in x..x + width && mouseY in y..y + height
    }
}
