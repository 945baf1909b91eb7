package com.gartano.odin.clickgui.settings

import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * A setting whose value is stored in the config file.
 */
interface Saving {
    /**
     * read takes what write produced, so the two formats must match.
     */
    fun write(gson: Gson): JsonElement
    fun read(element: JsonElement, gson: Gson)
}
