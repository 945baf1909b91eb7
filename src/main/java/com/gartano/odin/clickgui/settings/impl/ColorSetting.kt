package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.TextInputHandler
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909

/**
 * A colour, saved as its RRGGBBAA hex string; without [allowAlpha] it stays opaque. In the click GUI it is a swatch and a hex field
 * (RRGGBB, or RRGGBBAA with [allowAlpha]) that sets the colour once the hex is complete.
 */
class ColorSetting(
    name: String,
    override val default: Color,
    private val allowAlpha: Boolean = false,
    desc: String = "",
) : RenderableSetting<Color>(name, desc), Saving {
    override var value: Color = default
        set(value) {
            // Without allowAlpha, every assignment is rebuilt from red, green and blue only,
            // including read and reset.
            field = if (allowAlpha) value else Color(value.red, value.green, value.blue)
        }

    /**
     * Alpha is scaled from 0..1 and truncated. For example, opaque red gives ff0000ff, and alpha
     * 0.5 gives 7f.
     */
    private val hexValue: String get() = "%02x%02x%02x%02x".format(value.red, value.green, value.blue, (value.alpha * 255).toInt())
    private val hexLength = if (allowAlpha) 8 else 6

    /** The hex being typed; while the field is not listening it shows the colour. */
    private var hex = ""
    /**
     * Accepts only hex digits, up to hexLength; any other edit is rejected and the field keeps its
     * text. The colour changes only once the hex is complete.
     */
    private val hexInput = TextInputHandler({ hex }) { text ->
        if (text.length <= hexLength && text.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }) {
            hex = text
            if (text.length == hexLength) value = Color(text)
        }
    }

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        // While not typing, the field shows the current colour. take(6) drops the alpha pair when
        // alpha is not allowed.
        if (!hexInput.listening) hex = hexValue.take(hexLength)
        NVGRenderer.text(name, x + 6f, y + height / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.rect(x + width - 40f, y + height / 2f - 10f, 34f, 20f, value.rgba, 5f)
        // The field sits 140 from the right edge and is 90 wide, ending left of the 34-wide
        // swatch.
        hexInput.x = x + width - 140f
        hexInput.y = y + height / 2f - 10f
        hexInput.width = 90f
        hexInput.render(mouseX, mouseY)
        return height
    }

    /**
     * Only left clicks reach the hex field.
     */
    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean =
        click.method_74245() == 0 && hexInput.mouseClicked(mouseX, mouseY, click)

    override fun keyTyped(input: class_11905): Boolean = hexInput.keyTyped(input)

    override fun keyPressed(input: class_11908): Boolean = hexInput.keyPressed(input)

    /**
     * Always eight hex digits, alpha included, even without allowAlpha.
     */
    override fun write(gson: Gson): JsonElement = JsonPrimitive(hexValue)

    override fun read(element: JsonElement, gson: Gson) {
        // Assigned through the setter, so alpha is dropped here too without allowAlpha.
        value = Color(element.asString)
    }
}
