/*
 * Holds one bound key of type class_3675.class_306, draws it as a rounded box at the right end of
 * a settings row, and rebinds it through a listening mode. A click on the box turns listening on;
 * the next click or key press picks the new value and turns it off. The key setter keeps a cached
 * text width in step with the value, and hover testing and drawing both use that width. The value
 * is saved and loaded as a string.
 */
package com.gartano.odin.clickgui.settings.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.gartano.odin.OdinMod.mc
import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

/**
 * Keybind setter component.
 *
 * This component allows binding a key with a callback function.
 * The value is represented by the [class_3675.class_306] that was bound.
 */
class KeybindSetting(name: String, override val default: class_3675.class_306, desc: String) :
    RenderableSetting<class_3675.class_306>(name, desc), Saving {

    /**
     * Converts a plain int code into the key type through field_1668.method_1447.
     */
    constructor(name: String, defaultKeyCode: Int, desc: String = "") :
        this(name, class_3675.class_307.field_1668.method_1447(defaultKeyCode), desc)

    override var value: class_3675.class_306 = default

    /**
     * The setter skips unchanged keys. Otherwise it re-measures the key's display name at size 16,
     * so the hover area and the drawn box match the new text.
     */
    private var key: class_3675.class_306
        get() = value
        set(newKey) {
            if (newKey == value) return
            value = newKey
            keyNameWidth = NVGRenderer.textWidth(value.method_27445().string, 16f, NVGRenderer.defaultFont)
        }

    /**
     * A value of -1 means the width has not been measured yet. In that case render measures it on
     * its first frame.
     */
    private var keyNameWidth = -1f
    var onPress: (() -> Unit)? = null

    /**
     * Stores the callback and returns this, so the call can be chained onto the constructor.
     */
    fun onPress(block: () -> Unit): KeybindSetting {
        onPress = block
        return this
    }

    /**
     * While listening, any click binds that click's button code and ends listening, even outside
     * the box. Otherwise only button code 0 over the box starts listening. The return value is
     * true whenever the click is consumed.
     */
    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        if (isListening) {
            key = class_3675.class_307.field_1672.method_1447(click.method_74245())
            isListening = false
            return true
        }
        if (click.method_74245() == 0 && isHovered()) {
            isListening = true
            return true
        }
        return false
    }

    override fun keyPressed(input: class_11908): Boolean {
        if (!isListening) return false

        // Escape and Backspace set field_16237. Enter keeps the current key. Any other key becomes
        // the new bind.
        when (input.comp_4795()) {
            GLFW.GLFW_KEY_ESCAPE, GLFW.GLFW_KEY_BACKSPACE -> key = class_3675.field_16237
            GLFW.GLFW_KEY_ENTER -> isListening = false
            else -> key = class_3675.method_15985(input)
        }
        isListening = false
        return true
    }

    /**
     * For a width of 200 and a keyNameWidth of 30, the area starts at x+150 and is 42 wide and 22
     * tall, beginning 10 above the row's middle.
     */
    override fun isHovered(): Boolean =
        isAreaHovered(x + width - 20 - keyNameWidth, y + height / 2f - 10f, keyNameWidth + 12f, 22f, true)

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)

        if (keyNameWidth < 0f)
            keyNameWidth = NVGRenderer.textWidth(value.method_27445().string, 16f, NVGRenderer.defaultFont)

        // With the same numbers, keyX is x+150 and keyW is 42, so the text is centered at an
        // offset of (42-30)/2 = 6.
        val keyX = x + width - 10 - 10 - keyNameWidth
        val keyY = y + heightReal / 2f - 10f
        val keyW = keyNameWidth + 12f
        val keyH = 20f

        NVGRenderer.rect(keyX, keyY, keyW, keyH, ClickGUI.color.rgba, 5f)
        NVGRenderer.hollowRect(keyX - 1, keyY - 1, keyW + 2, keyH + 2, 1.5f, ClickGUIModule.color.rgba, 4f)
        NVGRenderer.text(name, x + 6f, y + heightReal / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.text(value.method_27445().string, keyX + (keyW - keyNameWidth) / 2, keyY + keyH / 2 - 8f, 16f, if (isListening) Colors.MINECRAFT_YELLOW.rgba else Colors.WHITE.rgba, NVGRenderer.defaultFont)

        return heightReal
    }

    override fun write(gson: Gson): JsonElement = JsonPrimitive(value.method_1441())

    override fun read(element: JsonElement, gson: Gson) {
        // If the parsed key is null, the return skips the assignment and the old value stays.
        value = element.asString?.let { class_3675.method_15981(it) } ?: return
    }

    override fun reset() {
        // Going through the key setter also refreshes the cached width.
        key = default
    }

    companion object {
        // Codes up to the last mouse button are polled as mouse buttons, higher ones as keyboard keys.
        fun class_3675.class_306.isDown(): Boolean {
            val window = mc.method_22683()
            return if (method_1444() > GLFW.GLFW_MOUSE_BUTTON_LAST) {
                class_3675.method_15987(window, method_1444())
            } else {
                // The mouse button counts as down only when its GLFW state is GLFW_PRESS.
                GLFW.glfwGetMouseButton(window.method_4490(), method_1444()) == GLFW.GLFW_PRESS
            }
        }
    }
}
