package com.gartano.odin

import com.gartano.odin.clickgui.ClickGUI
import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.commands.MainCommandExecutableConfig
import com.gartano.odin.commands.mainCommand
import com.gartano.odin.commands.termSimCommand
import com.gartano.odin.commands.waypointCommand
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.boss.termsim.StartGUI
import com.gartano.odin.features.impl.render.Waypoints
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.github.stivais.commodore.Commodore
import com.github.stivais.commodore.nodes.Node
import com.github.stivais.commodore.utils.SyntaxException
import com.mojang.brigadier.context.CommandContext
import com.sun.net.httpserver.HttpServer
import net.minecraft.class_2338
import net.minecraft.class_642
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetSocketAddress

class MainCommandTest {
    private val game = TestGame.start()
    private val mc = game.mc

    /** Runs the words after a command's name through its registered nodes; a literal whose name is hidden is the blank word "". */
    private fun Commodore.run(vararg words: String): Int {
        var at = 0
        val tokens = words.map { word -> Node.Token(word, at).also { at += word.length + 1 } }
        val line = words.joinToString(" ")
        return when (val outcome = root.resolve(line, tokens, 0, CommandContext<Any?>(null, line))) {
            is Node.Outcome.Ok -> outcome.run()
            is Node.Outcome.Failed -> throw SyntaxException(outcome.message)
        }
    }

    /** The chat lines shown while [block] runs and until [expected] of them are there (the command's request runs on the scope). */
    private fun shownBy(expected: Int, block: () -> Unit): List<String> {
        val before = game.shown.size
        block()
        val end = System.currentTimeMillis() + 5000
        while (game.shown.size - before < expected && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(50)
        return game.shown.drop(before)
    }

    @Test
    fun `the main command opens the click GUI, shows the server's address and resets the HUD positions`() {
        mc.method_1507(null)
        mainCommand.run()
        assertSame(ClickGUI, mc.field_1755)
        mc.method_1507(null)

        mc.currentServerEntry = class_642("Server", "mc.example.net")
        assertTrue(shownBy(1) { mainCommand.run("") }.single().endsWith("mc.example.net"))
        mc.currentServerEntry = null

        val element = HudManager.elements.first()
        val x = element.x
        element.x = x + 40
        mainCommand.run("", "")
        assertEquals(x, element.x)
    }

    @Test
    fun `the leap order branch keeps the names given, in lower case`() {
        Commodore("leap") { executable(MainCommandExecutableConfig) }.execute("leap Alice bOB")
        assertEquals(listOf("alice", "bob"), DungeonUtils.customLeapOrder)
        DungeonUtils.customLeapOrder = emptyList()
    }

    @Test
    fun `cata prints a player's level, the whole rest of the line being the name or the session's user when left out`() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/player/")
            val body = """{"mName":"${if (name == "Player") "Unknown" else name}","cataLevel":42,"shortProfileName":"Apple"}"""
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("odin.apiUrl", "http://127.0.0.1:${server.address.port}")
        try {
            val named = shownBy(2) { TestGame.dispatcher.execute("cata Some One", null) }
            assertTrue(named.last().endsWith("Some One is level 42 on profile Apple"), named.toString())

            // The session's user has no profile here: only that is said.
            val own = shownBy(2) { TestGame.dispatcher.execute("/cata", null) }
            assertEquals(2, own.size)
            assertTrue(own.last().endsWith("This player has no hypixel profile!"))
        } finally {
            System.clearProperty("odin.apiUrl")
            server.stop(0)
        }
        assertTrue(shownBy(2) { TestGame.dispatcher.execute("cata x", null) }.last().contains("An error occurred"))
    }

    @Test
    fun `the waypoint command adds a waypoint at the given position, or at the player's for the coordinates left out`() {
        Waypoints.waypoints.clear()
        waypointCommand.run("", "spot", "1", "2", "3")
        val player = mc.field_1724!!
        val was = doubleArrayOf(player.x, player.y, player.z)
        player.x = 10.5; player.y = 64.0; player.z = -3.5
        waypointCommand.run("", "here")
        player.x = was[0]; player.y = was[1]; player.z = was[2]
        assertEquals(listOf(class_2338(1, 2, 3), class_2338(10, 64, -4)), Waypoints.waypoints.map { it.blockPos })
        assertEquals("here", Waypoints.waypoints.last().name)
        assertThrows(SyntaxException::class.java) { waypointCommand.run("", "spot", "1", "two", "3") }
        assertEquals(2, Waypoints.waypoints.size)
        Waypoints.waypoints.clear()
    }

    @Test
    fun `term sim opens the simulator on the next tick, and a ping that is not a number is refused`() {
        mc.method_1507(null)
        assertThrows(SyntaxException::class.java) { termSimCommand.run("fast") }
        termSimCommand.run("100")
        TickEvent.End.postAndCatch()
        assertSame(StartGUI, mc.field_1755)
        mc.method_1507(null)
    }
}
