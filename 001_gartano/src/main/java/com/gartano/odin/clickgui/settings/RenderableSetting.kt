package com.gartano.odin.clickgui.settings

import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

/**
 * A setting that the click GUI draws in its module's settings list and that takes input there.
 */
abstract class RenderableSetting<T>(name: String, description: String) : Setting<T>(name, description) {
    var x = 0f
        private set
    var y = 0f
        private set
    private var mouseX = 0f
    private var mouseY = 0f
    var isListening = false

    open val width: Float get() = 240f
    open val height: Float get() = 40f
    val heightReal: Float get() = height

    /** Draws the setting at x, y; returns the height it took. */
    open fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        this.x = x
        this.y = y
        this.mouseX = mouseX
        this.mouseY = mouseY
        return height
    }

    open fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean = false
    open fun mouseReleased(click: class_11909) {}
    open fun keyTyped(input: class_11905): Boolean = false
    open fun keyPressed(input: class_11908): Boolean = false

    open fun isHovered(): Boolean = isAreaHovered(x, y, width, height, true)

    /** Whether the mouse, as last passed to [render], is inside the area. */
    fun isAreaHovered(x: Float, y: Float, width: Float, height: Float, scaled: Boolean): Boolean =
        mouseX in x..x + width && mouseY in y..y + height
}
