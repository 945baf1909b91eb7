package com.gartano.odin.features

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.settings.Saving
import com.gartano.odin.clickgui.settings.impl.KeybindSetting
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.features.impl.boss.ArrowAlign
import com.gartano.odin.features.impl.boss.ArrowsDevice
import com.gartano.odin.features.impl.boss.ExtraStats
import com.gartano.odin.features.impl.boss.InactiveWaypoints
import com.gartano.odin.features.impl.boss.MelodyMessage
import com.gartano.odin.features.impl.boss.SimonSays
import com.gartano.odin.features.impl.boss.SpiritBear
import com.gartano.odin.features.impl.boss.TerracottaTimer
import com.gartano.odin.features.impl.boss.TerminalSimulator
import com.gartano.odin.features.impl.boss.TerminalSolver
import com.gartano.odin.features.impl.boss.TerminalSounds
import com.gartano.odin.features.impl.boss.TerminalTimes
import com.gartano.odin.features.impl.boss.TickTimers
import com.gartano.odin.features.impl.boss.WitherDragons
import com.gartano.odin.features.impl.dungeon.BetterPartyFinder
import com.gartano.odin.features.impl.dungeon.BlessingDisplay
import com.gartano.odin.features.impl.dungeon.Croesus
import com.gartano.odin.features.impl.dungeon.DungeonMap
import com.gartano.odin.features.impl.dungeon.DungeonQueue
import com.gartano.odin.features.impl.dungeon.Highlight
import com.gartano.odin.features.impl.dungeon.LeapMenu
import com.gartano.odin.features.impl.dungeon.MageBeam
import com.gartano.odin.features.impl.dungeon.MapInfo
import com.gartano.odin.features.impl.dungeon.Mimic
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.features.impl.dungeon.SecretsCounter
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.features.impl.dungeon.puzzlesolvers.PuzzleSolvers
import com.gartano.odin.features.impl.render.Camera
import com.gartano.odin.features.impl.render.ClickGUIModule
import com.gartano.odin.features.impl.skyblock.AutoSprint
import com.gartano.odin.features.impl.render.CustomNameReplacer
import com.gartano.odin.features.impl.render.Etherwarp
import com.gartano.odin.features.impl.render.GyroWand
import com.gartano.odin.features.impl.render.PlayerSize
import com.gartano.odin.features.impl.render.RenderOptimizer
import com.gartano.odin.features.impl.render.Shenanigans
import com.gartano.odin.features.impl.render.Waypoints
import com.gartano.odin.features.impl.skyblock.CommandKeybinds
import com.gartano.odin.features.impl.skyblock.NoCursorReset
import com.gartano.odin.features.impl.skyblock.PetKeybinds
import com.gartano.odin.features.impl.skyblock.PlayerDisplay
import com.gartano.odin.features.impl.skyblock.Ragnarock
import com.gartano.odin.features.impl.skyblock.SlotBinds
import com.gartano.odin.features.impl.skyblock.SpringBoots
import com.gartano.odin.features.impl.skyblock.WardrobeKeybinds
import com.gartano.odin.features.impl.nether.BuildHelper
import com.gartano.odin.features.impl.nether.FreshTools
import com.gartano.odin.features.impl.nether.KuudraInfo
import com.gartano.odin.features.impl.nether.Misc
import com.gartano.odin.features.impl.nether.NoPre
import com.gartano.odin.features.impl.nether.PearlWaypoints
import com.gartano.odin.features.impl.nether.RemovePerks
import com.gartano.odin.features.impl.nether.SupplyHelper
import com.gartano.odin.features.impl.nether.Vesuvius
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import net.fabricmc.loader.api.FabricLoader
import java.io.File

/**
 * Every module, and the config file that keeps their enabled state and settings.
 */
object ModuleManager {
    /**
     * This order sets the order of modulesByCategory, the config file and keybind dispatch.
     * Listing a module object here initialises it, which runs its init block and subscribes its
     * listeners.
     */
    private val moduleList: List<Module> = listOf(AutoSprint, Camera, ClickGUIModule,
        CommandKeybinds, PetKeybinds, WardrobeKeybinds, SlotBinds, PlayerDisplay, SpringBoots, Ragnarock, NoCursorReset,
        Etherwarp, GyroWand, PlayerSize, RenderOptimizer, CustomNameReplacer, Waypoints, Shenanigans,
        BuildHelper, FreshTools, KuudraInfo, Misc, NoPre, PearlWaypoints, RemovePerks, SupplyHelper, Vesuvius,
        ArrowAlign, ArrowsDevice, ExtraStats, InactiveWaypoints, MelodyMessage, SimonSays, SpiritBear, TerracottaTimer, TickTimers, WitherDragons,
        TerminalSolver, TerminalSounds, TerminalTimes, TerminalSimulator,
        LeapMenu, DungeonMap, MapInfo, Croesus, BetterPartyFinder, BlessingDisplay, MageBeam, Highlight, Mimic, PositionalMessages,
        SecretsCounter, DungeonQueue, DungeonWaypoints, PuzzleSolvers)

    /**
     * When two modules share a key, the later one wins here, and in the config both modules read
     * and write the same entry.
     */
    val modules: Map<String, Module> = moduleList.associateBy { it.key }
    val modulesByCategory: Map<Category, List<Module>> = moduleList.groupBy { it.category }
    /**
     * Rebuilt on every read, so settings added after startup are still found.
     */
    val keybindSettings: Collection<KeybindSetting>
        get() = moduleList.flatMap { it.settings }.filterIsInstance<KeybindSetting>()

    /** A module's key in [modules] and the config file: its name, or its object's class name where the name is blank. */
    private val Module.key: String get() = name.ifBlank { javaClass.simpleName }

    private val gson = GsonBuilder().setPrettyPrinting().create()
    /**
     * Resolved again on each access, as odin-config.json inside the loader's config folder.
     */
    private val configFile: File get() = FabricLoader.getInstance().configDir.resolve("odin-config.json").toFile()

    init {
        // The owner is ModuleManager rather than a Module, so keybinds fire even while their own
        // module is disabled.
        on<InputEvent>(KeybindDispatch)
    }

    fun loadConfig() {
        // When there is no file, every module keeps its current state.
        if (!configFile.exists()) return
        try {
            val root = JsonParser.parseString(configFile.readText()).asJsonObject
            for (module in moduleList) {
                // A module missing from the file keeps its current state and settings.
                val saved = root.getAsJsonObject(module.key) ?: continue
                // A missing enabled key leaves the current state as it is.
                module.enabled = saved.get("enabled")?.asBoolean ?: module.enabled
                val settings = saved.getAsJsonObject("settings") ?: continue
                for (setting in module.settings) {
                    // Only Saving settings are read. Keys in the file with no matching setting are
                    // ignored, and settings missing from the file keep their value.
                    if (setting is Saving) settings.get(setting.name)?.let { setting.read(it, gson) }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON or a value of the wrong type stops loading partway: modules read so
            // far keep the loaded values, and the rest keep their current ones.
            OdinMod.logger.error("Could not read the config file", e)
        }
    }

    fun saveConfig() {
        // The file is rebuilt in full, so entries for modules no longer listed are dropped.
        val root = JsonObject()
        for (module in moduleList) {
            // Each entry looks like "Arrow Align": {"enabled": true, "settings": {...}}, with
            // settings keyed by their name.
            root.add(module.key, JsonObject().apply {
                addProperty("enabled", module.enabled)
                add("settings", JsonObject().apply {
                    for (setting in module.settings) if (setting is Saving) add(setting.name, setting.write(gson))
                })
            })
        }
        // The config folder may not exist yet.
        configFile.parentFile.mkdirs()
        // Nothing is caught here, so a write failure reaches the caller.
        configFile.writeText(gson.toJson(root))
    }
}
