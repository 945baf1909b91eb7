package com.gartano.odin

import com.gartano.odin.clickgui.settings.impl.HudElement
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import com.gartano.odin.features.impl.dungeon.BlessingDisplay
import com.gartano.odin.features.impl.dungeon.DungeonMap
import com.gartano.odin.features.impl.dungeon.DungeonQueue
import com.gartano.odin.features.impl.dungeon.Highlight
import com.gartano.odin.features.impl.dungeon.LeapMenu
import com.gartano.odin.features.impl.dungeon.MageBeam
import com.gartano.odin.features.impl.dungeon.MapInfo
import com.gartano.odin.features.impl.dungeon.Mimic
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.features.impl.dungeon.SecretsCounter
import com.gartano.odin.features.impl.dungeon.map.DungMap
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.RenderBatchManager
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_1531
import net.minecraft.class_1703
import net.minecraft.class_1713
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_22
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2675
import net.minecraft.class_2683
import net.minecraft.class_332
import net.minecraft.class_4587
import net.minecraft.class_4597
import net.minecraft.class_3675
import net.minecraft.class_465
import net.minecraft.class_636
import net.minecraft.class_742
import net.minecraft.class_9209
import net.minecraft.class_9334
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class DungeonModulesTest {
    private val game = TestGame.start()
    private val mc = game.mc
    /**
     * Commands the player sends, as collected by the test network handler.
     */
    private val commands get() = mc.field_1724.field_3944.sentCommands

    private fun Module.hud(name: String, example: Boolean = false): class_332 =
        class_332().also { (setting<Boolean>(this, name) as HudElement).render(it, example) }

    /** Enters a dungeon as the server shows it: the sidebar's area line, then the tab list's lines (teammates, secrets, rooms, blessings). */
    private fun inDungeon(vararg tabLines: String) {
        game.sidebar(" ⏣ The Catacombs (F7)")
        // The player stands at the origin; distance checks such as the 32-block limit count from
        // here.
        mc.field_1724.method_5814(0.0, 0.0, 0.0)
        if (tabLines.isNotEmpty()) game.tab(*tabLines)
    }

    /** Sends the map [id]: the entrance at 5, 5 and a normal room one tile to its right, joined by a door. */
    private fun sendMap(id: Int) {
        val state = class_22()
        // The map is 128 pixels wide and stored row by row, so pixel (5, 5) is index 5 * 128 + 5 =
        // 645.
        fun paint(x: IntRange, y: IntRange, color: Int) = x.forEach { px -> y.forEach { py -> state.field_122[py * 128 + px] = color.toByte() } }
        paint(5..20, 5..20, 30)
        paint(25..40, 5..20, 63)
        // A strip narrower than the rooms between them, read as the door joining them.
        paint(21..24, 11..14, 63)
        // The state is stored under the id before the packet arrives, so the handler can find it.
        mc.field_1687.mapStates[class_9209(id)] = state
        game.receive(class_2683(class_9209(id)))
    }

    @AfterEach
    fun reset() {
        game.leaveWorld()
        // Every module these tests turn on is turned off, so its listeners do not act in later
        // tests.
        listOf(LeapMenu, MageBeam, DungeonMap, PositionalMessages, Highlight, DungeonQueue, SecretsCounter, MapInfo, Mimic, BlessingDisplay).forEach { it.enabled = false }
        mc.field_1755 = null
        mc.field_1761.clicks.clear()
        mc.field_1687.entities.clear()
        commands.clear()
        Mimic.isMimicKilled = false
        PositionalMessages.posMessages.clear()
        setting<Int>(LeapMenu, "Keybinds").value = 0
        setting<class_3675.class_306>(LeapMenu, "Mage").value = class_3675.field_16237
        setting<Boolean>(Highlight, "Remove Hidden Tags").value = false
        // Render queues are emptied so shapes queued here are not drawn by another test.
        with(RenderBatchManager) { listOf(depthFilled, noDepthFilled, depthOutline, noDepthOutline, billboardText).forEach { it.reset() } }
    }

    private fun leapScreen(vararg heads: String): class_465<class_1703> {
        // The 7 given here reappears as the first field of the expected slot click.
        val handler = class_1703(7)
        heads.forEachIndexed { i, name ->
            handler.slots.add(class_1735(11 + i, 0, 0, class_1799(null, 1).apply { method_57379(class_9334.field_49631, class_2561.method_43470(name)) }))
        }
        return object : class_465<class_1703>(handler, class_2561.method_43470("Spirit Leap")) {}.also { mc.field_1755 = it }
    }

    @Test
    fun `the leap menu over the leap chest shows the teammates and a click on a box clicks that teammate's head`() {
        LeapMenu.enabled = true
        inDungeon("[100] Alice (Mage XX)", "[100] Bob (Tank XX)")
        val screen = leapScreen("Alice", "Bob")
        val context = class_332()

        assertTrue(ScreenEvent.Render(screen, context, 0, 0).postAndCatch())
        // Each name is followed by its class, in tab list order.
        assertEquals(listOf("Alice", "Mage", "Bob", "Tank"), context.drawn.map { it.text })

        // The top right box is the second teammate
        assertTrue(ScreenEvent.MouseClick(screen, class_11909(700.0, 100.0, 0)).postAndCatch())
        // Bob's head is in slot 12.
        assertEquals(listOf(class_636.SlotClick(7, 12, 0, class_1713.field_7790)), mc.field_1761.clicks)
    }

    @Test
    fun `with class keybinds a key leaps to the teammate of that class, and other keys pass through`() {
        LeapMenu.enabled = true
        setting<Int>(LeapMenu, "Keybinds").value = 1
        setting<class_3675.class_306>(LeapMenu, "Mage").value = class_3675.class_307.field_1668.method_1447(77)
        inDungeon("[100] Alice (Tank XX)", "[100] Bob (Mage XX)")
        val screen = leapScreen("Alice", "Bob")

        // Key 78 has no class bound, so the event is not taken and the screen still gets it.
        assertFalse(ScreenEvent.KeyPress(screen, class_11908(78)).postAndCatch())
        assertTrue(ScreenEvent.KeyPress(screen, class_11908(77)).postAndCatch())
        // Bob is the Mage, so his slot 12 is clicked although he is listed second.
        assertEquals(12, mc.field_1761.clicks.single().slot())
    }

    @Test
    fun `mage beam particles of one tick on a line are drawn as one beam, and a particle off the line starts another`() {
        MageBeam.enabled = true
        inDungeon()
        RenderBatchManager.noDepthOutline.reset()
        val particle = { x: Double, y: Double -> class_2675(class_2398.field_11248, x, y, 0.0, 0f, 0f, 0f, 0f, 1) }

        // Ten particles 0.5 apart on one line, from x 0 to 4.5.
        for (i in 0..9) assertTrue(game.receive(particle(i * 0.5, 70.0)))
        TickEvent.Server.postAndCatch()
        RenderEvent.Extract.postAndCatch()
        // The beam is picked out from other outlines by its width of 8.
        val line = RenderBatchManager.noDepthOutline.batches().single { it.width == 8f }
        assertEquals(class_243(0.0, 70.0, 0.0) to class_243(4.5, 70.0, 0.0), line.from to line.to)

        // Particles at y 75 are off the first line, so they start a new beam: 10 points, then 2.
        game.receive(particle(5.0, 75.0))
        game.receive(particle(5.5, 75.0))
        assertEquals(listOf(10, 2), MageBeam.beams.map { it.points.size }.takeLast(2))
        // The beams list is not cleared in reset.
        MageBeam.beams.clear()
    }

    @Test
    fun `the map HUD draws the rooms and doors of the map the server sent`() {
        DungeonMap.enabled = true
        inDungeon("Opened Rooms: 1")
        sendMap(3)
        val fills = DungeonMap.hud("Map").fills

        // Fill ends are exclusive: pixels 5..20 give 5 to 21. The door is drawn from 10 to 16,
        // wider than the painted 11..14.
        assertEquals(listOf(
            class_332.Fill(5, 5, 21, 21, DungeonMap.entranceDoorColor.rgba),
            class_332.Fill(21, 10, 25, 16, DungeonMap.normalDoorColor.rgba),
            class_332.Fill(25, 5, 41, 21, DungeonMap.normalRoomColor.rgba),
        ), fills)
        // The entrance and the normal room; the door is not counted.
        assertEquals(2, DungMap.roomCount)
    }

    @Test
    fun `two tiles joined by a filled gap are one room`() {
        val state = class_22()
        // Columns 21 to 24 stay at 0, so the entrance joins nothing; 25 to 60 is one stretch of
        // room colour.
        for (px in 5..60) for (py in 5..20) state.field_122[py * 128 + px] = (if (px < 21) 30 else if (px < 25) 0 else 63).toByte()
        mc.field_1687.mapStates[class_9209(4)] = state
        DungeonMap.enabled = true
        game.receive(class_2683(class_9209(4)))
        assertEquals(2, DungMap.roomCount)
        // The entrance, then a room of two tiles with the gap between them filled
        assertEquals(listOf(5 to 16, 25 to 16, 41 to 4, 45 to 16), DungMap.tiles.map { it.x to it.width })
        assertTrue(DungMap.tiles.none { it.isDoor })
    }

    @Test
    fun `positional messages draw the boxes within 32 blocks of the player, relative to the camera once the world is drawn`() {
        PositionalMessages.enabled = true
        inDungeon()
        // The near box spans x 1 to 3; the far one is about 100 blocks from the player and is
        // skipped.
        val near = PositionalMessages.PosMessage(1.0, 0.0, 1.0, 3.0, 2.0, 3.0, 0, null, Color(0, 255, 0), "near")
        val far = PositionalMessages.PosMessage(100.0, 0.0, 0.0, 102.0, 2.0, 2.0, 0, null, Color(0, 255, 0), "far")
        PositionalMessages.posMessages.addAll(listOf(near, far))
        val consumers = class_4597.class_4598()
        val context = object : WorldRenderContext {
            override fun matrices() = class_4587()
            override fun consumers() = consumers
        }
        // The camera sits 10 blocks along x from the player, so drawing offsets differ from the
        // distance check.
        mc.field_1773.method_19418().position = class_243(10.0, 0.0, 0.0)
        RenderEvent.Last(context).postAndCatch() // a frame drawn first takes what other tests queued
        consumers.vertices.clear()

        RenderEvent.Extract.postAndCatch()
        RenderEvent.Last(context).postAndCatch()
        val boxes = consumers.vertices.filter { it.layer == "debug_filled_box" || it.layer == "lines" }
        // One box: 6 faces of 2 triangles give 36 filled vertices, and 12 edges give 24 line
        // vertices.
        assertEquals(36 + 24, boxes.size)
        // World x 1 and 3 less the camera's 10.
        assertEquals(-9f to -7f, boxes.minOf { it.x } to boxes.maxOf { it.x })

        consumers.vertices.clear()
        // The queue is used once per extract, so a second frame without one draws nothing.
        RenderEvent.Last(context).postAndCatch()
        assertTrue(consumers.vertices.isEmpty())
        mc.field_1773.method_19418().position = class_243(0.0, 0.0, 0.0)
    }

    @Test
    fun `highlight removes the name tags of hidden mobs that aren't starred`() {
        Highlight.enabled = true
        setting<Boolean>(Highlight, "Remove Hidden Tags").value = true
        inDungeon()
        // Each tag is put in the world under its id so the module can find it.
        val tag = { id: Int, name: String -> class_1531().apply { this.id = id; this.name = class_2561.method_43470(name); invisible = true; mc.field_1687.entities[id] = this } }
        val hidden = tag(1, "Shadow Assassin")
        val starred = tag(2, "✯ Shadow Assassin")

        TickEvent.End.postAndCatch()

        // The unstarred tag is taken out; the ✯ one stays.
        assertFalse(hidden.method_5805())
        assertTrue(starred.method_5805())
    }

    @Test
    fun `dungeon queue requeues after the run ends once the party was queued, not once the player left that party`() {
        DungeonQueue.enabled = true
        game.chat("Party Finder > Your party has been queued in the dungeon finder!")
        game.chat("                             > EXTRA STATS <")
        // 100 ticks let the requeue delay run out; exactly one command is sent.
        repeat(100) { TickEvent.End.postAndCatch() }
        assertEquals(listOf("instancerequeue"), commands)

        game.chat("Party Leader: [MVP+] Bob ●")
        game.chat("Party Finder > Your party has been queued in the dungeon finder!")
        game.chat("You left the party.")
        game.chat("                             > EXTRA STATS <")
        repeat(100) { TickEvent.End.postAndCatch() }
        // After the player left the party that queued, the run's end sends no second command.
        assertEquals(listOf("instancerequeue"), commands)
    }

    @Test
    fun `the secrets counter counts a secret a moment after its chat line`() {
        SecretsCounter.enabled = true
        val before = SecretsCounter.hud("Secrets").drawn.single().text

        game.chat("Bob found a Wither Essence! Everyone gains an extra essence!")
        repeat(29) { TickEvent.End.postAndCatch() }
        // 29 ticks after the line the count is unchanged; it rises on the 30th.
        assertEquals(before, SecretsCounter.hud("Secrets").drawn.single().text)
        TickEvent.End.postAndCatch()

        val count = before.substringAfter("§b").toInt()
        assertEquals("§7Secrets: §b${count + 1}", SecretsCounter.hud("Secrets").drawn.single().text)
    }

    @Test
    fun `when the run ends the secrets counter shows the secrets each teammate found since the run started`() {
        // The first request is the baseline at run start and answers 100; the next answers 107, so
        // Alice found 7.
        var asked = 0
        // Port 0 lets the system pick a free port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/secrets/") { exchange ->
            val body = if (asked++ == 0) "100" else "107"
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        System.setProperty("odin.apiUrl", "http://127.0.0.1:${server.address.port}")
        // Polls up to 100 times 50 ms without failing itself; the assert that follows does that.
        fun waitFor(check: () -> Boolean) = repeat(100) { if (!check()) Thread.sleep(50) }
        try {
            SecretsCounter.enabled = true
            mc.field_1687.players.add(class_742().apply { name = class_2561.method_43470("Alice") })
            inDungeon("[100] Alice (Mage XX)")
            TickEvent.End.postAndCatch()
            waitFor { SecretsCounter.secretsBaseline["Alice"] == 100L }

            game.chat("                             > EXTRA STATS <")
            repeat(11) { TickEvent.End.postAndCatch() }
            waitFor { game.shown.any { it.endsWith("Alice: 7") } }
            assertTrue(game.shown.any { it.endsWith("Alice: 7") }, game.shown.takeLast(3).toString())
        } finally {
            // The property and server are set back even when an assert fails, so other tests do
            // not reach this server.
            System.clearProperty("odin.apiUrl")
            server.stop(0)
            SecretsCounter.secretsBaseline.clear()
            mc.field_1687.players.clear()
        }
    }

    @Test
    fun `the full map info shows the secrets and the score, and the party's mimic line adds to the score`() {
        MapInfo.enabled = true
        Mimic.enabled = true
        DungeonMap.enabled = true
        // 5 secrets found as 50% means 10 in all.
        inDungeon("Secrets Found: 5", "Secrets Found: 50%", "Opened Rooms: 1")
        sendMap(5)

        // Half the rooms and half the secrets: skill 60, explore 50, speed 100
        assertEquals(listOf("§7Secrets: §b5§7/§e10§7/§c10", "§7Score: §c210"), MapInfo.hud("Full HUD").drawn.map { it.text })

        game.chat("Party > [MVP+] Bob: Mimic Killed!")
        // The party's mimic line adds 2 to the score.
        assertEquals("§7Score: §c212", MapInfo.hud("Full HUD").drawn.last().text)
    }

    @Test
    fun `the blessing display shows the run's blessings that are turned on, in their colours`() {
        BlessingDisplay.enabled = true
        // Stone is in the tab list but not drawn, as only blessings turned on are shown; III is
        // written as 3.
        inDungeon("Blessing of Power III", "Blessing of Stone II")

        val drawn = BlessingDisplay.hud("Blessings").drawn

        assertEquals(listOf(class_332.DrawnText("Power 3", 0, 0, BlessingDisplay.powerColor.rgba)), drawn)
    }
}
