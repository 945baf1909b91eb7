package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * A number between [min] and [max], stepped by [increment]; values outside the range are clamped.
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
            field = convert(value.toDouble().coerceIn(min.toDouble(), max.toDouble()))
        }

    @Suppress("UNCHECKED_CAST")
    private fun convert(number: Double): E = when (default) {
        is Int -> number.toInt()
        is Long -> number.toLong()
        is Float -> number.toFloat()
        else -> number
    } as E

    override fun write(gson: Gson): JsonElement = JsonPrimitive(value)

    override fun read(element: JsonElement, gson: Gson) {
        value = convert(element.asDouble)
    }
}
