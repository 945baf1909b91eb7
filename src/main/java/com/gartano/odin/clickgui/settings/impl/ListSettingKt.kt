package com.gartano.odin.clickgui.settings.impl

import com.google.gson.reflect.TypeToken

/**
 * Creates a [ListSetting] that retains the full generic type information for Gson serialization.
 *
 * @param E The element type of the collection (e.g., String).
 * @param T The collection type (e.g., ArrayList<String>).
 * @param name The name of the setting.
 * @param collection The default list of items.
 */
inline fun <reified E : Any, reified T : MutableCollection<E>> ListSetting(name: String, collection: T) =
    ListSetting(name, collection, object : TypeToken<T>() {}.type)
