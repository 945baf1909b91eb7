package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.toFixed
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import net.minecraft.class_11909
import kotlin.math.roundToLong

/**
 * A number between [min] and [max], stepped by [increment]; values outside the range are clamped. It is set by dragging its slider.
 */
class NumberSetting<E : Number>(
    name: String,
    override val default: E,
    private val min: Number,
    private val max: Number,
    private val increment: Number = 1,
    desc: String = "",
    private val unit: String = "",
) : RenderableSetting<E>(name, desc), Saving {
    override var value: E = default
        set(value) {
            // Every assignment is clamped to min..max, then converted to the type of default. For
            // an Int, 3.7 becomes 3.
            field = convert(value.toDouble().coerceIn(min.toDouble(), max.toDouble()))
        }

    /**
     * The type is taken from default's runtime class. Any type other than Int, Long or Float stays
     * a Double.
     */
    @Suppress("UNCHECKED_CAST")
    private fun convert(number: Double): E = when (default) {
        is Int -> number.toInt()
        is Long -> number.toLong()
        is Float -> number.toFloat()
        else -> number
    } as E

    private var dragging = false

    /**
     * 50 tall, to fit the label line and the slider bar below it.
     */
    override val height: Float get() = 50f

    override fun render(x: Float, y: Float, mouseX: Float, mouseY: Float): Float {
        super.render(x, y, mouseX, mouseY)
        val range = max.toDouble() - min.toDouble()
        // While dragging, the value follows the mouse every frame, during render.
        if (dragging) {
            // The fraction of the track under the mouse. For example, width 240 and the mouse at x
            // + 120 give 114 / 228 = 0.5, which is 5 when min is 0 and max is 10.
            val picked = min.toDouble() + ((mouseX - x - 6f) / (width - 12f)).coerceIn(0f, 1f) * range
            // Snaps to the nearest multiple of increment, counted from 0, not from min. For
            // example, 5.3 with increment 0.5 gives 10.6, rounds to 11, and becomes 5.5.
            value = convert((picked / increment.toDouble()).roundToLong() * increment.toDouble())
        }
        // Int and Long values are shown as is; other numbers go through toFixed.
        val text = (if (value is Int || value is Long) value.toString() else value.toFixed()) + unit
        NVGRenderer.text(name, x + 6f, y + 5f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.text(text, x + width - 6f - NVGRenderer.textWidth(text, 16f, NVGRenderer.defaultFont), y + 5f, 16f, Colors.WHITE.rgba, NVGRenderer.defaultFont)
        NVGRenderer.rect(x + 6f, y + 32f, width - 12f, 8f, ClickGUI.backgroundColor.rgba, 3f)
        NVGRenderer.rect(x + 6f, y + 32f, (width - 12f) * ((value.toDouble() - min.toDouble()) / range).toFloat(), 8f, ClickGUIModule.color.rgba, 3f)
        return height
    }

    override fun mouseClicked(mouseX: Float, mouseY: Float, click: class_11909): Boolean {
        // Any click resets dragging. Only a left click in the 16-tall band around the 8-tall bar
        // starts a drag.
        dragging = click.method_74245() == 0 && isAreaHovered(x + 6f, y + 28f, width - 12f, 16f, true)
        return dragging
    }

    override fun mouseReleased(click: class_11909) {
        dragging = false
    }

    override fun write(gson: Gson): JsonElement = JsonPrimitive(value)

    override fun read(element: JsonElement, gson: Gson) {
        // Assigned through the setter, so a saved value outside the range is clamped.
        value = convert(element.asDouble)
    }
}
