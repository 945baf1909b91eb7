package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.utils.Color
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * A colour, saved as its RRGGBBAA hex string; without [allowAlpha] it stays opaque.
 */
class ColorSetting(
    name: String,
    override val default: Color,
    private val allowAlpha: Boolean = false,
    desc: String = "",
) : RenderableSetting<Color>(name, desc), Saving {
    override var value: Color = default
        set(value) {
            field = if (allowAlpha) value else Color(value.red, value.green, value.blue)
        }

    override fun write(gson: Gson): JsonElement =
        JsonPrimitive("%02x%02x%02x%02x".format(value.red, value.green, value.blue, (value.alpha * 255).toInt()))

    override fun read(element: JsonElement, gson: Gson) {
        value = Color(element.asString)
    }
}
