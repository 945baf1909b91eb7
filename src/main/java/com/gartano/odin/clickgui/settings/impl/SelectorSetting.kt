package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import net.minecraft.class_11909

/**
 * One of [options]; the value is the chosen option's index, saved as the option's name. A left click picks the next option,
 * a right click the one before.
 */
class SelectorSetting(
    name: String,
    defaultSelected: String,
    val options: List<String>,
    desc: String = "",
) : RenderableSetting<Int>(name, desc), Saving {
    /**
     * A default name not found in options falls back to the first option.
     */
    override val default: Int = options.indexOf(defaultSelected).coerceAtLeast(0)

    override var value: Int = default
        set(value) {
            // Every assignment is clamped to a valid index.
            field = value.coerceIn(0, options.lastIndex)
        }

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        val selected = options[value]
        NVGRenderer.text(name, x + 6f, y + height / 2f - 8f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.text(selected, x + width - 6f - NVGRenderer.textWidth(selected, 16f, NVGRenderer.defaultFont), y + height / 2f - 8f, 16f, ClickGUIModule.color.rgba, NVGRenderer.defaultFont)
        return height
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        if (!isHovered()) return false
        // Buttons wrap around. With 3 options, a left click at index 2 gives 0, and a right click
        // at 0 gives 2, because adding size keeps the sum positive. Other buttons are not
        // consumed.
        when (click.method_74245()) {
            0 -> value = (value + 1) % options.size
            1 -> value = (value + options.size - 1) % options.size
            else -> return false
        }
        return true
    }

    /**
     * Saved by name, so reordering options keeps the choice. On read, an unknown name keeps the
     * current value.
     */
    override fun write(gson: Gson): JsonElement = JsonPrimitive(options[value])

    override fun read(element: JsonElement, gson: Gson) {
        options.indexOf(element.asString).takeIf { it != -1 }?.let { value = it }
    }
}
