package com.gartano.odin.utils.ui

import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909
import org.lwjgl.glfw.GLFW

/**
 * A one-line text field at [x], [y], [width] wide, editing the text that [getter] reads and [setter] writes (the setter may refuse
 * a text). A click inside it starts listening, a click outside, Enter or Escape stops; typed characters are added at the end and
 * Backspace removes the last one.
 */
class TextInputHandler(private val getter: () -> String, private val setter: (String) -> Unit) {
    var x = 0f
    var y = 0f
    var width = 0f
    var listening = false
        private set

    fun render(mouseX: Float, mouseY: Float) {
        val text = getter()
        NVGRenderer.text(text, x + 4f, y + 2f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        // The caret, 1.5 wide, sits 1 past the end of the text, which starts at x + 4.
        if (listening) NVGRenderer.rect(x + 5f + NVGRenderer.textWidth(text, 16f, NVGRenderer.defaultFont), y + 2f, 1.5f, 16f, Colors.WHITE.rgba, 0f)
    }

    fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // Every click decides again: inside starts listening, outside stops it, and only a click
        // inside returns true.
        listening = mouseX in x..x + width && mouseY in y..y + HEIGHT
        return listening
    }

    // Nothing is dragged in the field, so a release has nothing to end.
    fun mouseReleased() {}

    fun keyTyped(input: class_11905): Boolean {
        if (!listening) return false
        // Control characters are skipped here; Backspace, Enter and Escape are handled in
        // keyPressed.
        if (!Character.isISOControl(input.comp_4793())) setter(getter() + Character.toString(input.comp_4793()))
        return true
    }

    /** While listening, every key is taken, so that none also acts on the screen (Escape would close it). */
    fun keyPressed(input: class_11908): Boolean {
        if (!listening) return false
        when (input.comp_4795()) {
            // On empty text dropLast leaves it empty.
            GLFW.GLFW_KEY_BACKSPACE -> setter(getter().dropLast(1))
            GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_ESCAPE -> listening = false
        }
        return true
    }

    private companion object {
        const val HEIGHT = 20f
    }
}
