package com.gartano.odin

import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetSocketAddress

class MainCommandTest {
    private val game = TestGame.start()

    /** The chat lines shown while [block] runs and until [expected] of them are there (the command's request runs on the scope). */
    private fun shownBy(expected: Int, block: () -> Unit): List<String> {
        val before = game.shown.size
        block()
        val end = System.currentTimeMillis() + 5000
        while (game.shown.size - before < expected && System.currentTimeMillis() < end) Thread.sleep(10)
        // The extra 50 ms catches any line that comes after the expected count.
        Thread.sleep(50)
        return game.shown.drop(before)
    }

    @Test
    fun `cata prints a player's level, the whole rest of the line being the name or the session's user when left out`() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/player/")
            val body = """{"mName":"${if (name == "Player") "Unknown" else name}","cataLevel":42,"shortProfileName":"Apple"}"""
            exchange.sendResponseHeaders(if (name == "Nobody") 404 else 200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("odin.apiUrl", "http://127.0.0.1:${server.address.port}")
        try {
            // "Some One" has a space in it, yet it is all taken as the name.
            val named = shownBy(2) { TestGame.dispatcher.execute("cata Some One", null) }
            assertTrue(named.last().endsWith("Some One is level 42 on profile Apple"), named.toString())

            // The session's user has no profile here: only that is said.
            val own = shownBy(2) { TestGame.dispatcher.execute("/cata", null) }
            assertEquals(2, own.size)
            assertTrue(own.last().endsWith("This player has no hypixel profile!"))
            assertTrue(shownBy(2) { TestGame.dispatcher.execute("cata Nobody", null) }.last().contains("An error occurred"), "an error status")
        } finally {
            System.clearProperty("odin.apiUrl")
            server.stop(0)
        }
        // This runs after the stub is stopped and its URL cleared, and the command must still
        // answer with an error line.
        assertTrue(shownBy(2) { TestGame.dispatcher.execute("cata x", null) }.last().contains("An error occurred"))
    }
}
