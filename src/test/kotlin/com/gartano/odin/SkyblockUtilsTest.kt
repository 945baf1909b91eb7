package com.gartano.odin

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.PartyEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.network.WebUtils
import com.gartano.odin.utils.network.hypixelapi.HypixelData
import com.gartano.odin.utils.network.hypixelapi.RequestUtils
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.PartyUtils
import com.gartano.odin.utils.skyblock.SkyblockPlayer
import com.gartano.odin.utils.skyblock.Supply
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import net.minecraft.class_1324
import net.minecraft.class_1531
import net.minecraft.class_1589
import net.minecraft.class_2561
import net.minecraft.class_5134
import net.minecraft.class_5900
import net.minecraft.class_7439
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetSocketAddress

class SkyblockUtilsTest {
    private val game = TestGame.start()
    private val mc = game.mc

    /** A sidebar line as the server sends it: a team whose prefix and suffix hold the two halves. */
    private fun sidebar(prefix: String, suffix: String) =
        game.receive(class_5900(class_5900.class_5901(class_2561.method_43470(prefix), class_2561.method_43470(suffix))))

    private fun chat(line: String) = ChatPacketEvent(line, class_2561.method_43470(line)).postAndCatch()

    @Test
    fun `the sidebar's area line sets the area and the island, only while the island is unknown`() {
        LocationUtils.setIsland(Island.Unknown)
        LocationUtils.isInSkyblock = false
        sidebar(" §7Purse: ", "§6100")
        assertFalse(LocationUtils.isInSkyblock)

        sidebar(" §7⏣ §cThe Cata", "combs §7(F7)")
        assertTrue(LocationUtils.isOnIslands(Island.Dungeon))
        assertTrue(LocationUtils.isOnIslands(Island.Kuudra, Island.Dungeon))
        assertTrue(LocationUtils.isInSkyblock)
        assertEquals("The Catacombs (F7)", LocationUtils.area)

        sidebar(" ⏣ Kuudra's ", "Hollow (T5)")
        assertTrue(LocationUtils.isOnIslands(Island.Dungeon))

        LocationUtils.setIsland(Island.Unknown)
        sidebar(" ⏣ Village", "")
        assertTrue(LocationUtils.isOnIslands(Island.Unknown))
        assertEquals("Village", LocationUtils.area)
        LocationUtils.isInSkyblock = false
    }

    @Test
    fun `action bar stats are read, a malformed line keeps the old values and chat lines are not read`() {
        SkyblockPlayer.currentHealth = 600
        game.receive(class_7439(class_2561.method_43470("§c600/1200❤     §a250§a❈ Defense     §b300/400✎ Mana §3§l50ʬ"), true))
        assertEquals(listOf(1200, 300, 400, 50, 250), with(SkyblockPlayer) { listOf(maxHealth, currentMana, maxMana, overflowMana, currentDefense) })
        assertEquals(2100, SkyblockPlayer.effectiveHP)

        val big = "99999999999"
        game.receive(class_7439(class_2561.method_43470("$big/$big❤     $big❈ Defense     $big/$big✎ Mana ${big}ʬ"), true))
        game.receive(class_7439(class_2561.method_43470("1/2❤ 3/4✎ 5ʬ 6❈ Defense"), false))
        assertEquals(listOf(1200, 300, 400, 50, 250), with(SkyblockPlayer) { listOf(maxHealth, currentMana, maxMana, overflowMana, currentDefense) })
    }

    @Test
    fun `each tick scales the vanilla health onto the SkyBlock maximum and reads the speed`() {
        val player = mc.field_1724
        player.health = 10f
        player.attributes[class_5134.field_23719] = class_1324(0.1, 0.123)
        SkyblockPlayer.maxHealth = 1200
        TickEvent.End.postAndCatch()
        assertEquals(600, SkyblockPlayer.currentHealth)
        assertEquals(123, SkyblockPlayer.currentSpeed)

        mc.field_1724 = null
        TickEvent.End.postAndCatch()
        mc.field_1724 = player
        player.health = 20f
        player.attributes.clear()
        assertEquals(listOf(0, 0), listOf(SkyblockPlayer.currentHealth, SkyblockPlayer.currentSpeed))
    }

    @Test
    fun `in Kuudra the scan finds the boss, the pile stands and the build progress, and a world load resets it all`() {
        val world = mc.field_1687
        val boss = class_1589().apply { size = 30; attributes[class_5134.field_23716] = class_1324(100000.0, 100000.0) }
        val small = class_1589().apply { size = 30 }
        val pile = class_1531().apply { name = class_2561.method_43470("BRING SUPPLY CHEST HERE") }
        val build = class_1531().apply { name = class_2561.method_43470("Building Progress 45% (3 Players Helping)") }
        listOf(small, boss, pile, build).forEachIndexed { i, entity -> world.entities[1000 + i] = entity }
        LocationUtils.setIsland(Island.Kuudra)
        KuudraUtils.phase = 2
        Supply.X.isActive = false

        TickEvent.End.postAndCatch()
        assertEquals(boss, KuudraUtils.kuudraEntity)
        assertEquals(listOf(pile), KuudraUtils.standEntities)
        assertEquals(45 to 3, KuudraUtils.fuel to KuudraUtils.count)
        TickEvent.End.postAndCatch()
        assertEquals(1, KuudraUtils.standEntities.size)

        KuudraUtils.freshTimes["Teammate"] = 1L
        runCatching { WorldEvent.Load.postAndCatch() }
        assertNull(KuudraUtils.kuudraEntity)
        assertTrue(KuudraUtils.standEntities.isEmpty() && KuudraUtils.freshTimes.isEmpty() && Supply.X.isActive)
        assertEquals(listOf(0, 0, 0), listOf(KuudraUtils.phase, KuudraUtils.fuel, KuudraUtils.count))
        (1000..1003).forEach { world.entities.remove(it) }
        LocationUtils.setIsland(Island.Unknown)
    }

    @Test
    fun `Fresh Tools calls in Kuudra are timed for 200 ticks, and ignored elsewhere`() {
        chat("Party > [MVP+] Teammate: FRESH")
        assertTrue(KuudraUtils.freshTimes.isEmpty())

        LocationUtils.setIsland(Island.Kuudra)
        mc.field_1724.name = class_2561.method_43470("Me")
        chat("Party > [MVP+] Teammate: FRESH")
        chat("Your Fresh Tools Perk bonus doubles your building speed for the next 10 seconds!")
        assertTrue(System.currentTimeMillis() - KuudraUtils.freshTimes["Teammate"]!! < 1000)
        assertTrue(KuudraUtils.freshTimes["Me"] != null)

        repeat(199) { TickEvent.End.postAndCatch() }
        assertTrue(KuudraUtils.freshTimes["Teammate"] != null)
        TickEvent.End.postAndCatch()
        assertEquals(mapOf("Teammate" to null, "Me" to null), KuudraUtils.freshTimes)
        // A later call is timed from itself, not cut short by an earlier call's expiry
        repeat(50) { TickEvent.End.postAndCatch() }
        chat("Party > [MVP+] Teammate: FRESH")
        repeat(150) { TickEvent.End.postAndCatch() }
        assertTrue(KuudraUtils.freshTimes["Teammate"] != null)
        repeat(50) { TickEvent.End.postAndCatch() }
        KuudraUtils.freshTimes.clear()
        mc.field_1724.name = class_2561.method_43470("")
        LocationUtils.setIsland(Island.Unknown)
    }

    @Test
    fun `party members follow the party's chat lines, and leaving the party clears them and posts the leave event`() {
        var left = 0
        Any().on<PartyEvent.Leave> { left++ }
        chat("Party Members (3)")
        chat("Party Leader: [MVP+] Leader ●")
        chat("Party Members: [VIP] One ● Two ●")
        chat("[MVP++] Three joined the party.")
        chat("[VIP] One has left the party.")
        assertEquals(listOf("Leader", "Two", "Three"), PartyUtils.members.toList())

        chat("Party Members (1)")
        chat("You have joined [MVP+] Host's party!")
        assertEquals(listOf("Host"), PartyUtils.members.toList())

        chat("The party was disbanded because all invites expired and the party was empty.")
        assertTrue(PartyUtils.members.isEmpty())
        assertEquals(1, left)
    }

    @Test
    fun `requests reach the API server and its answers are read, an error status or no address is a failure`() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val (status, body) = when {
                path == "/player/Some One" -> 200 to """{"mName":"Some One","cataLevel":42,"shortProfileName":"Apple"}"""
                path == "/secrets/abc-123" -> 200 to "1234\n"
                path == "/upload" -> 200 to "got " + exchange.requestBody.readBytes().decodeToString()
                else -> 404 to "not found"
            }
            exchange.sendResponseHeaders(status, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        try {
            System.clearProperty("odin.apiUrl")
            assertTrue(runBlocking { RequestUtils.fetchSecrets("abc-123") }.isFailure)

            System.setProperty("odin.apiUrl", base)
            assertEquals(HypixelData.PlayerInfo("Some One", 42, "Apple"), runBlocking { RequestUtils.fetch("Some One") }.getOrThrow())
            assertEquals(1234L, runBlocking { RequestUtils.fetchSecrets("abc-123") }.getOrThrow())
            assertTrue(runBlocking { RequestUtils.fetchSecrets("nobody") }.isFailure)
            assertEquals("got {\"a\":1}", runBlocking { WebUtils.upload("$base/upload", "{\"a\":1}") }.getOrThrow())
        } finally {
            System.clearProperty("odin.apiUrl")
            server.stop(0)
        }
    }
}
