/*
 * Keeps a mutable collection setting, writes it to JSON through Gson, and restores it by refilling
 * the current collection.
 */
package com.gartano.odin.clickgui.settings.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.clickgui.settings.Setting
import java.lang.reflect.Type
import oy9.yg2ea.u3c3u3c3u3bbu3c3u3c4

class ListSetting<E : Any, T : MutableCollection<E>>(
    name: String,
    override val default: T,
    private val type: Type
) : Setting<T>(name, u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")), Saving {

    /**
     * This starts as the same instance as default, so read also changes the contents of default.
     */
    override var value: T = default

    override fun read(element: JsonElement, gson: Gson) {
        element.asJsonArray?.let {
            // The stored Type tells Gson the element type, which the erased generics cannot supply
            // at runtime.
            val temp: Collection<E> = gson.fromJson(it, type)
            // Replace the contents in place so the existing collection instance is kept
            value.clear()
            value.addAll(temp)
        }
    }


    override fun write(gson: Gson): JsonElement = gson.toJsonTree(value)
}
