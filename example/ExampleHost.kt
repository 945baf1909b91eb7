// The example host: does the game's part for the stand-in client, starts the mod as Fabric would and
// runs one action a line from standard input, printing what the mod did after each.
package com.gartano.odin.example

import com.gartano.odin.OdinMod
import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.events.InputEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3675
import net.minecraft.class_638
import net.minecraft.class_7439
import net.minecraft.class_746
import java.nio.file.Files

fun main() {
    // An odin.configDir given on the command line is kept; otherwise a new temporary directory is
    // set before the mod starts.
    System.setProperty("odin.configDir", System.getProperty("odin.configDir") ?: Files.createTempDirectory("odin").toString())
    FabricLoader.getInstance().registerMod("odin", "1.0.0")
    val mc = class_310.method_1551()
    mc.field_1724 = class_746()
    mc.field_1687 = class_638()
    OdinMod.onInitializeClient()
    val dispatcher = CommandDispatcher<Any>()
    // The mod only registers its commands when this callback fires, so the dispatcher is empty
    // until this line.
    ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher)

    // These lists are taken once and drained after every action, so each printout holds only what
    // that action produced.
    val shown = mc.field_1705.method_1743().shown
    val network = mc.field_1724.field_3944
    val outputs = listOf("shown" to shown, "chat sent" to network.sentChat, "command sent" to network.sentCommands)
    var screen = mc.field_1755
    while (true) {
        val line = readlnOrNull()?.trim() ?: break
        val action = line.substringBefore(' ')
        // With no space the rest is empty, so a bare "tick" ticks once because toIntOrNull gives
        // null.
        val rest = line.substringAfter(' ', "")
        try {
            when (action) {
                "tick" -> repeat(rest.toIntOrNull() ?: 1) { TickEvent.End.postAndCatch() }
                "world" -> WorldEvent.Load.postAndCatch()
                "chat", "actionbar" -> PacketEvent.Receive(class_7439(class_2561.method_43470(rest), action == "actionbar")).postAndCatch()
                "command" -> dispatcher.execute(rest, null)
                "key" -> InputEvent(class_3675.class_307.field_1668.method_1447(rest.toInt())).postAndCatch()
                "gui" -> {
                    mc.method_1507(ClickGUI)
                    NVGRenderer.drawn.clear()
                    ClickGUI.method_25394(class_332(), 0, 0, 0f)
                    println("gui drew: ${NVGRenderer.drawn.mapNotNull { it.text }.filter { it.isNotEmpty() }.joinToString(" | ")}")
                }
                "hud" -> class_332().also { RenderEvent.Hud(it).postAndCatch() }.drawn.forEach { println("hud drew: ${it.text}") }
                "quit" -> break
                else -> println("unknown action: $action")
            }
        } catch (e: CommandSyntaxException) {
            // Only a command's syntax error is printed here, and the loop goes on.
            println("command error: ${e.message}")
        }
        for ((name, list) in outputs) {
            // The list is copied first and only that many entries are then removed from the front,
            // so nothing added after the copy is lost.
            val taken = list.toList()
            taken.forEach { println("$name: ${if (it is class_2561) it.string else it}") }
            repeat(taken.size) { list.removeAt(0) }
        }
        // Screens are compared by reference; a closed screen prints null as its title.
        if (mc.field_1755 !== screen) println("screen: ${mc.field_1755?.method_25440()?.string}")
        screen = mc.field_1755
    }
}
