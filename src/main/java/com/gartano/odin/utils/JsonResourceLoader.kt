/*
 * Reads a JSON classpath resource into a caller-chosen type with Gson, falling back to a supplied
 * default when loading fails.
 */
package com.gartano.odin.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gartano.odin.OdinMod
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.nio.charset.StandardCharsets

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object JsonResourceLoader {
    val defaultGson: Gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    /**
     * Being inline with reified T lets the TypeToken below capture the call site's real type; a
     * given builder is created anew on each call.
     */
    inline fun <reified T> loadJson(
        resourcePath: String,
        defaultValue: T,
        gsonBuilder: GsonBuilder? = null
    ): T {
        return try {
            // The path resolves against this object's class, so paths without a leading slash are
            // relative to its package.
            val resourceStream = javaClass.getResourceAsStream(resourcePath)
                ?: throw IllegalStateException(u3bau3c0u3b2u3b4u3b3.ξτ("") + resourcePath)

            val gson = gsonBuilder?.create() ?: defaultGson
            // The full generic type is kept, with a custom builder too
            val type: Type = object : TypeToken<T>() {}.type
            // use closes the reader and stream even when parsing throws.
            InputStreamReader(resourceStream, StandardCharsets.UTF_8).use { reader ->
                gson.fromJson(
                    reader,
                    type
                )
            }
        } catch (e: Exception) {
            OdinMod.logger.error(u3bau3c0u3b2u3b4u3b3.ξτ("") + resourcePath, e)
            defaultValue
        }
    }
}
