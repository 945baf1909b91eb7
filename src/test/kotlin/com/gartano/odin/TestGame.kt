package com.gartano.odin

import com.gartano.odin.clickgui.settings.Setting
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_2596
import net.minecraft.class_2703
import net.minecraft.class_310
import net.minecraft.class_638
import net.minecraft.class_5900
import net.minecraft.class_7439
import net.minecraft.class_746
import java.nio.file.Files
import java.util.EnumSet

/** The setting of [module] called [name], typed as the test uses it. */
@Suppress("UNCHECKED_CAST")
fun <T> setting(module: Module, name: String) = module.settings.first { it.name == name } as Setting<T>

/**
 * The host's part for the tests: the stand-in client with a player and a world, and the mod started once through its entrypoint.
 */
object TestGame {
    val mc: class_310 = class_310.method_1551()
    val dispatcher = CommandDispatcher<Any>()

    init {
        // The config folder is set before the mod starts, so each run writes its settings into a
        // new temporary folder.
        System.setProperty("odin.configDir", Files.createTempDirectory("odin-test").toString())
        FabricLoader.getInstance().registerMod("odin", "1.0.0")
        mc.field_1724 = class_746()
        mc.field_1687 = class_638()
        // The player and world are set first, so the mod starts with both present.
        OdinMod.onInitializeClient()
        // Puts the mod's client commands on this dispatcher for the tests to run.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher)
    }

    // The init block runs once per JVM, so every test class shares one started mod and all its
    // state.
    fun start() = this

    /** Receives a packet as the network mixin would; true when the mod cancelled it. */
    fun receive(packet: class_2596<*>): Boolean = PacketEvent.Receive(packet).postAndCatch()

    /** A sidebar line as the server sends it: a team whose prefix and suffix hold the two halves. */
    fun sidebar(prefix: String, suffix: String = "") =
        receive(class_5900(class_5900.class_5901(class_2561.method_43470(prefix), class_2561.method_43470(suffix))))

    fun chat(line: String, overlay: Boolean = false) = receive(class_7439(class_2561.method_43470(line), overlay))

    fun tab(vararg lines: String) =
        receive(class_2703(EnumSet.of(class_2703.class_5893.field_29139), lines.map { class_2703.class_2705(class_2561.method_43470(it)) }))

    /** Loads a world as the game does on leaving one; only a hidden call site puts the island and SkyBlock flag back, so that is done here. */
    fun leaveWorld() {
        WorldEvent.Load.postAndCatch()
        LocationUtils.setIsland(Island.Unknown)
        LocationUtils.isInSkyblock = false
    }

    val shown: List<String> get() = mc.field_1705.method_1743().shown.map(class_2561::getString)
}
