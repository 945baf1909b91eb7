package com.gartano.odin.features

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.features.impl.render.Camera
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.features.impl.skyblock.AutoSprint
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.loader.api.FabricLoader
import java.io.File

/**
 * Every module, and the config file that keeps their enabled state and settings.
 */
object ModuleManager {
    private val moduleList: List<Module> = listOf(AutoSprint, Camera, ClickGUIModule)

    val modules: Map<String, Module> = moduleList.associateBy { it.name }
    val modulesByCategory: Map<Category, List<Module>> = moduleList.groupBy { it.category }
    val keybindSettings: Collection<KeybindSetting>
        get() = moduleList.flatMap { it.settings }.filterIsInstance<KeybindSetting>()

    private val gson = GsonBuilder().setPrettyPrinting().create()
    private val configFile: File get() = FabricLoader.getInstance().configDir.resolve("odin-config.json").toFile()

    init {
        on<InputEvent>(KeybindDispatch)
    }

    fun loadConfig() {
        if (!configFile.exists()) return
        try {
            val root = JsonParser.parseString(configFile.readText()).asJsonObject
            for (module in moduleList) {
                val saved = root.getAsJsonObject(module.name) ?: continue
                module.enabled = saved.get("enabled")?.asBoolean ?: module.enabled
                val settings = saved.getAsJsonObject("settings") ?: continue
                for (setting in module.settings) {
                    if (setting is Saving) settings.get(setting.name)?.let { setting.read(it, gson) }
                }
            }
        } catch (e: Exception) {
            OdinMod.logger.error("Could not read the config file", e)
        }
    }

    fun saveConfig() {
        val root = JsonObject()
        for (module in moduleList) {
            root.add(module.name, JsonObject().apply {
                addProperty("enabled", module.enabled)
                add("settings", JsonObject().apply {
                    for (setting in module.settings) if (setting is Saving) add(setting.name, setting.write(gson))
                })
            })
        }
        configFile.parentFile.mkdirs()
        configFile.writeText(gson.toJson(root))
    }
}
