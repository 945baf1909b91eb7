package com.gartano.odin.clickgui.settings.impl

import com.gartano.odin.clickgui.settings.RenderableSetting
import com.gartano.odin.clickgui.settings.Saving
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

/**
 * One of [options]; the value is the chosen option's index, saved as the option's name.
 */
class SelectorSetting(
    name: String,
    defaultSelected: String,
    val options: List<String>,
    desc: String = "",
) : RenderableSetting<Int>(name, desc), Saving {
    override val default: Int = options.indexOf(defaultSelected).coerceAtLeast(0)

    override var value: Int = default
        set(value) {
            field = value.coerceIn(0, options.lastIndex)
        }

    override fun write(gson: Gson): JsonElement = JsonPrimitive(options[value])

    override fun read(element: JsonElement, gson: Gson) {
        options.indexOf(element.asString).takeIf { it != -1 }?.let { value = it }
    }
}
