package com.gartano.odin

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.features.impl.boss.MelodyMessage
import com.gartano.odin.features.impl.boss.TerminalSounds
import com.gartano.odin.features.impl.dungeon.Croesus
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.features.impl.render.Camera
import com.gartano.odin.features.impl.skyblock.AutoSprint
import net.minecraft.class_1277
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1707
import net.minecraft.class_1735
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_2645
import net.minecraft.class_2653
import net.minecraft.class_332
import net.minecraft.class_3417
import net.minecraft.class_3917
import net.minecraft.class_3944
import net.minecraft.class_465
import net.minecraft.class_476
import net.minecraft.class_9290
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Checks module behaviour in use: saved state, positional messages, Croesus, melody broadcast over
 * a local web socket, and terminal sounds.
 */
class FaultsInUseTest {
    private val game = TestGame.start()
    private val mc = game.mc

    @Test
    fun `modules with blank names keep their own saved state`() {
        Camera.enabled = true
        AutoSprint.enabled = true
        ModuleManager.saveConfig()
        Camera.enabled = false
        AutoSprint.enabled = false

        ModuleManager.loadConfig()

        assertEquals(listOf(true, true), listOf(Camera.enabled, AutoSprint.enabled))
        Camera.enabled = false
        AutoSprint.enabled = false
        // Saves both modules off so later tests and runs load them disabled.
        ModuleManager.saveConfig()
    }

    @Test
    fun `a positional message equal to one in the list is not added again`() {
        PositionalMessages.posMessages.clear()
        // Runs the same add command twice. Only one entry may be kept.
        repeat(2) { game.dispatcher.execute("posmsg add 1 2 3 20 4.5 ff0000 stand here", Unit) }
        assertEquals(1, PositionalMessages.posMessages.size)
        PositionalMessages.posMessages.clear()
        // Saves the emptied list so the test entry is not kept in the config.
        ModuleManager.saveConfig()
    }

    @Test
    fun `croesus lists the chests of the run's menu from their lore, best first, leaving the opened ones out`() {
        Croesus.enabled = true
        fun chest(name: String, vararg lore: String) = class_1799(class_1792(), 1).apply {
            method_57379(class_9334.field_49631, class_2561.method_43470(name))
            method_57379(class_9334.field_49632, class_9290(lore.map { class_2561.method_43470(it) }))
        }
        val chests = mapOf(
            10 to chest("Obsidian Chest", "Contents", "Wither Essence x20", "", "Cost", "500,000 Coins", "", "Click to open!"),
            11 to chest("Bedrock Chest", "Contents", "Necron's Handle", "", "Cost", "2,000,000 Coins", "Dungeon Chest Key", "", "Click to open!"),
            12 to chest("Wood Chest", "Contents", "Enchanted Book", "", "Cost", "FREE", "", "Already opened!"),
        )
        // A menu of three rows, 27 slots, all empty until the chests are set.
        val menu = class_1703(3).apply { repeat(27) { slots.add(class_1735(it, 0, 0, class_1799.field_8037)) } }
        val screen = object : class_465<class_1703>(menu, class_2561.method_43470("Master Mode The Catacombs - Floor VII")) {}
        game.receive(class_3944(screen.method_25440()))
        mc.field_1755 = screen
        for ((slot, stack) in chests) {
            menu.method_7619(slot, 1, stack)
            GuiEvent.SlotUpdate(screen, class_2653(3, 1, slot, stack), menu).postAndCatch()
        }

        val context = class_332()
        GuiEvent.DrawTooltip(screen, context, 0, 0).postAndCatch()
        // Costs are shown without their commas. The Bedrock Chest at 2,000,000 comes before the
        // Obsidian Chest at 500,000. The Wood Chest is left out because its lore says "Already
        // opened!".
        assertEquals(listOf("Bedrock Chest: §62000000", "Obsidian Chest: §6500000"), context.drawn.map { it.text() })
        mc.field_1755 = null
        Croesus.enabled = false
    }

    @Test
    fun `melody progress goes to the broadcast server and the others' progress it answers fills the HUD`() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        val heard = CompletableFuture<String>()
        // A small web-socket server: the opening handshake, one masked text frame read, an answer, then open until closed.
        thread(isDaemon = true) {
            server.accept().use { socket ->
                val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
                // Reads header lines up to the blank line that ends them, and keeps the value of
                // Sec-WebSocket-Key.
                val key = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList().first { it.startsWith("Sec-WebSocket-Key") }.substringAfter(": ")
                // The accept value is the base64 SHA-1 of the key followed by the fixed GUID that
                // the WebSocket handshake defines.
                val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest("${key}258EAFA5-E914-47DA-95CA-C5AB0DC85B11".toByteArray()))
                val out = socket.getOutputStream()
                out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
                // One read may return fewer chars than asked for, so this loops until n are in.
                // ISO-8859-1 keeps one char per byte.
                fun read(n: Int) = CharArray(n).also { var got = 0; while (got < n) got += input.read(it, got, n - got) }.map { it.code }
                // Six bytes: the opcode byte, the length byte with the mask bit, and the four-byte
                // mask. This only holds for payloads under 126 bytes.
                val frame = read(6)
                // "and 0x7f" drops the mask bit from the length. Each payload byte is unmasked
                // with mask byte i % 4.
                heard.complete(read(frame[1] and 0x7f).mapIndexed { i, c -> (c xor frame[2 + i % 4]).toChar() }.joinToString(""))
                val answer = """{"user":"Other","type":2,"slot":4}""".toByteArray()
                // 0x81 is a final text frame. The server's frame is unmasked and its one length
                // byte holds the answer's size, which is under 126.
                out.write(byteArrayOf(0x81.toByte(), answer.size.toByte()) + answer)
                // Blocks until the client sends or closes, which keeps the connection open
                // meanwhile.
                input.read()
            }
        }
        // The URL is set before the module is enabled and the broadcast is switched on.
        System.setProperty("odin.melodyUrl", "ws://127.0.0.1:${server.localPort}/")
        val broadcast = setting<Boolean>(MelodyMessage, "Broadcast Progress")
        MelodyMessage.enabled = true
        try {
            game.sidebar(" ⏣ The Catacombs (F7)")
            game.chat("[BOSS] Goldor: Who dares trespass into my domain?")
            broadcast.value = true
            val title = class_2561.method_43470("Click the button on time!")
            mc.method_1507(class_476(class_1707(class_3917.field_17327, 7, class_1661(), class_1277(54), 6), class_1661(), title))
            game.receive(class_3944(title))
            game.receive(class_2653(7, 0, 43, class_1799(class_1792().apply { id = "minecraft:lime_terracotta" }, 1)))

            // The lime terracotta sent for slot 43 must be reported as slot 4.
            assertEquals("""{"user":"Player","type":1,"slot":4}""", heard.get(5, TimeUnit.SECONDS))
            // Waits up to 5 seconds (100 × 50 ms) for the answer from "Other" to be stored.
            repeat(100) { if ("Other" !in MelodyMessage.melodies) Thread.sleep(50) }
            val context = class_332()
            RenderEvent.Hud(context).postAndCatch()
            assertTrue(context.drawn.any { it.text() == "§d4 §a- §f-" }, context.drawn.map { it.text() }.toString())
        } finally {
            // The cleanup runs even on failure, so the server, the property and the module are not
            // left on for later tests.
            game.receive(class_2645())
            mc.field_1755 = null
            WorldEvent.Load.postAndCatch()
            MelodyMessage.melodies.clear()
            broadcast.value = false
            MelodyMessage.enabled = false
            System.clearProperty("odin.melodyUrl")
            server.close()
        }
    }

    @Test
    fun `terminal sounds play the click sound when the terminal phase begins and ends`() {
        TerminalSounds.enabled = true
        val played = mc.field_1724!!.playedSounds
        try {
            game.sidebar(" ⏣ The Catacombs (F7)")
            // Cleared after the sidebar change, so only sounds from the two chat lines are
            // counted.
            played.clear()
            game.chat("[BOSS] Goldor: Who dares trespass into my domain?")
            game.chat("The Core entrance is opening!")
            // Exactly two click sounds: one when the phase begins and one when it ends.
            assertEquals(List(2) { class_3417.field_14622.comp_349() }, played)
        } finally {
            TerminalSounds.enabled = false
            WorldEvent.Load.postAndCatch()
        }
    }
}
