package com.gartano.odin

import com.gartano.odin.events.PacketEvent
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_2596
import net.minecraft.class_310
import net.minecraft.class_638
import net.minecraft.class_746
import java.nio.file.Files

/**
 * The host's part for the tests: the stand-in client with a player and a world, and the mod started once through its entrypoint.
 */
object TestGame {
    val mc: class_310 = class_310.method_1551()
    val dispatcher = CommandDispatcher<Any>()

    init {
        System.setProperty("odin.configDir", Files.createTempDirectory("odin-test").toString())
        FabricLoader.getInstance().registerMod("odin", "1.0.0")
        mc.field_1724 = class_746()
        mc.field_1687 = class_638()
        OdinMod.onInitializeClient()
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher)
    }

    fun start() = this

    /** Receives a packet as the network mixin would; true when the mod cancelled it. */
    fun receive(packet: class_2596<*>): Boolean = PacketEvent.Receive(packet).postAndCatch()

    val shown: List<String> get() = mc.field_1705.method_1743().shown.map(class_2561::getString)
}
