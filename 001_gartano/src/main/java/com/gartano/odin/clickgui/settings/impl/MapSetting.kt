package com.gartano.odin.clickgui.settings.impl

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * For settings of a map of some value. Values can be any other settings
 *
 * @param name the display name of the setting
 * @param map the map of settings from keys with information hiding esq interface T : Map
 */
class MapSetting<K, V, T: MutableMap<K, V>>(val name: String, val map: T, private val settingType: Type) {

    /**
     * Constructs a map of settings for gson serialization
     *
     * @param inputMap json retrieved for deserialization
     * @return the same map as the parameter but with each element changed to a setting
     */
    fun constructMap(inputMap: HashMap<K, V>): T {
        repeat(inputMap.size) {
            map[inputMap.keys.elementAt(it)] = inputMap.values.elementAt(it)
        }
        return map
    }
}

inline fun <reified K, reified V : Any?, T : MutableMap<K, V>> MapSetting(name: String, map: T): MapSetting<K, V, T> =
    MapSetting(name, map, object : TypeToken<MutableMap<K, V>>() {}.type)
