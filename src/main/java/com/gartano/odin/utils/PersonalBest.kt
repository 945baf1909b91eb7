/*
 * Stores best times per key in a map setting added to the given module, saving the config after
 * each change. time treats a missing key as 9999, keeps a new time only when it is lower, and can
 * send a message with the time and the previous best.
 */
package com.gartano.odin.utils

import com.google.gson.reflect.TypeToken
import com.gartano.odin.clickgui.settings.impl.MapSetting
import com.gartano.odin.features.Module
import com.gartano.odin.features.ModuleManager
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

class PersonalBest(module: Module, name: String) {
    private val mapSetting: MapSetting<String, Float, MutableMap<String, Float>> = module.addSetting(
        MapSetting(name, mutableMapOf(), object : TypeToken<MutableMap<String, Float>>() {}.type)
    )

    fun set(index: String, time: Float) {
        mapSetting.value[index] = time
        ModuleManager.saveConfig()
    }

    fun reset() {
        mapSetting.value.clear()
        ModuleManager.saveConfig()
    }

    fun get(index: String) = mapSetting.value[index]

    fun time(name: String, time: Float, unit: String = u3bau3c0u3b2u3b4u3b3.ξτ(""), message: String, sendMessage: Boolean = true) {
        val oldPB = mapSetting.value[name] ?: 9999F
        // Only a strictly lower time counts, so tying the stored best, such as 12.5 against 12.5,
        // leaves it unchanged.
        val msg = if (oldPB > time) {
            set(name, time)
            u3bau3c0u3b2u3b4u3b3.ξτ("") + oldPB
        } else u3bau3c0u3b2u3b4u3b3.ξτ("") + oldPB + u3bau3c0u3b2u3b4u3b3.ξτ("")
        if (sendMessage) modMessage("$message$time$unit${u3bau3c0u3b2u3b4u3b3.ξτ("")}$msg")
    }
}
