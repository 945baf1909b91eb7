/*
 * Map-valued setting saved through Gson. `read` parses JSON using the stored reflective type and
 * refills the current map in place, and `write` serializes it. The inline factory builds that type
 * from reified key and value types.
 */
package com.gartano.odin.clickgui.settings.impl

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.clickgui.settings.Setting
import oy9.yg2ea.u3c3u3c3u3bbu3c3u3c4
import java.lang.reflect.Type

class MapSetting<K, V, T : MutableMap<K, V>>(
    name: String,
    override val default: T,
    private val type: Type,
) : Setting<T>(name, u3c3u3c3u3bbu3c3u3c4.ζμφνπμ("")), Saving {

    override var value: T = default

    override fun read(element: JsonElement, gson: Gson) {
        val temp: Map<K, V>? = gson.fromJson(element, type)
        // Clearing and refilling keeps the same map object, initially `default` itself, instead of
        // assigning a new map.
        value.clear()
        value.putAll(temp!!)
    }

    override fun write(gson: Gson): JsonElement = gson.toJsonTree(value)
}

/**
 * The anonymous `TypeToken` subclass keeps the reified K and V in its `Type`, so Gson rebuilds
 * entries with those key and value types.
 */
inline fun <reified K, reified V : Any?, T : MutableMap<K, V>> MapSetting(name: String, map: T): MapSetting<K, V, T> =
    MapSetting(name, map, object : TypeToken<MutableMap<K, V>>() {}.type)
