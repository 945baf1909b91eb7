package com.gartano.odin

import com.gartano.odin.commands.DungeonWaypointStatusCommand
import com.gartano.odin.commands.OpenWaypointPackSelector
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.WaypointPackSelectorScreen
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.packWaypointCount
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.RenderBatchManager
import com.mojang.brigadier.context.CommandContext
import kotlinx.coroutines.runBlocking
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_332
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

/**
 * Drives dungeon waypoints through the test game: the status command, the pack selector screen,
 * drawing a pack in a room, and editing by right click.
 */
class DungeonWaypointsTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val world = mc.field_1687!!

    private fun waypoint(x: Int, y: Int, z: Int) = DungeonWaypoints.DungeonWaypoint(x, y, z, Colors.WHITE, true, true, 1.0, 1.0, 1.0)

    private val room = "Mural"

    // Enters a dungeon from the sidebar and walks into Mural, built in the tile centred at 7, 7 from one of its cores (five
    // obsidian blocks from y 60, sea lanterns above them to 68) with the blue terracotta at its east corner 22, 68, -8
    private fun enterRoom() {
        game.sidebar(" ⏣ The Catacombs (F1)")
        (60..68).forEach { world.blockStates[class_2338(7, it, 7)] = class_2680(if (it < 65) class_2246.field_10540 else class_2246.field_10174) }
        world.blockStates[class_2338(22, 68, -8)] = class_2680(class_2246.field_10409)
        mc.field_1724!!.x = 7.0
        mc.field_1724!!.z = 7.0
        TickEvent.End.postAndCatch()
    }

    @AfterEach
    fun reset() {
        // Leaving the world and clearing the placed blocks keeps the room from one test out of the
        // next.
        game.leaveWorld()
        world.blockStates.clear()
    }

    /**
     * Throws unless the pack selector is the open screen, so press and settle only work while it
     * is showing.
     */
    private val selector get() = mc.field_1755 as WaypointPackSelectorScreen
    private fun drawn() = class_332().also { selector.method_25394(it, 0, 0, 0f) }.drawn
    /**
     * Matches the row text "] name (0)", so only packs that hold no waypoints are found.
     */
    private fun listed(pack: String) = drawn().any { it.text.endsWith("] $pack (0)") }
    /**
     * Polls every 20 ms until the selector has finished loading and done holds, and fails after 5
     * seconds.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (selector.loading || !done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }
    // Clicks the label (or the text ending with it), on the pack's row when a pack is named, then types the name in the prompt it opens
    private fun press(label: String, pack: String?, typed: String? = null, button: Int = 0) {
        val screen = selector
        // Throws if the pack has no row, so a pack that was not created fails here.
        val row = pack?.let { name -> drawn().first { it.text.endsWith("] $name (0)") }.y }
        val at = drawn().first { it.text.endsWith(label) && (row == null || it.y == row) }
        // Clicks one pixel inside the text's top left corner so the press lands on it.
        screen.method_25402(class_11909(at.x + 1.0, at.y + 1.0, button), false)
        typed?.forEach { mc.field_1755!!.method_25400(class_11905(it.code)) }
        if (typed != null) mc.field_1755!!.method_25404(class_11908(GLFW.GLFW_KEY_ENTER))
        // Any prompt that was opened must have closed back to the same selector.
        assertEquals(screen, mc.field_1755)
    }

    @Test
    fun `the status command switches the waypoints off and back, and tells it in the player's own chat only`() {
        val sent = mc.field_1724!!.field_3944.sentChat.size
        DungeonWaypointStatusCommand<Any>().run(CommandContext(Unit, ""))
        assertEquals(false, DungeonWaypoints.isActive)
        assertTrue(game.shown.last().endsWith("false"))
        DungeonWaypointStatusCommand<Any>().run(CommandContext(Unit, ""))
        assertTrue(DungeonWaypoints.isActive && game.shown.last().endsWith("true"))
        assertEquals(sent, mc.field_1724!!.field_3944.sentChat.size)
    }

    @Test
    fun `from the pack selector a pack is created, renamed and deleted, and a bad name changes nothing`() {
        OpenWaypointPackSelector() // what the command runs: its name is hidden
        Thread.sleep(100)
        settle { true }

        press("[New Pack]", null, "Screen Pack")
        settle { listed("Screen Pack") }
        // A name with a slash is refused: the pack keeps its old name and no "bad/name" pack
        // appears.
        press("[Rename]", "Screen Pack", "bad/name")
        settle { listed("Screen Pack") }
        assertTrue("bad/name" !in WaypointPackFileUtils.packs)
        press("[Rename]", "Screen Pack", "Screen Renamed")
        settle { listed("Screen Renamed") && !listed("Screen Pack") }
        press("[Delete]", "Screen Renamed")
        settle { !listed("Screen Renamed") }
        assertTrue("Screen Renamed" !in WaypointPackFileUtils.packs)
        mc.method_1507(null)
    }

    @Test
    fun `renaming the edit pack in the selector keeps it the edit pack and selected under its new name`() {
        runBlocking { listOf("Edit A", "Other").forEach { DungeonWaypoints.createPack(it) } }
        OpenWaypointPackSelector()
        settle { listed("Edit A") }
        // Other selected, Edit A selected and the edit pack
        press("Other (0)", "Other")
        settle { "Other" in DungeonWaypoints.packState.selectedPackIds }
        press("Edit A (0)", "Edit A")
        settle { "Edit A" in DungeonWaypoints.packState.selectedPackIds }
        // A right click (button 1) makes the pack the edit pack.
        press("Edit A (0)", "Edit A", button = 1)
        settle { DungeonWaypoints.packState.editPackId == "Edit A" }
        var name = "Edit A"
        repeat(30) { i ->
            val next = "Edit ${"AB"[(i + 1) % 2]}"
            press("[Rename]", name, next)
            settle { listed(next) }
            assertEquals(next, DungeonWaypoints.packState.editPackId)
            assertTrue(next in DungeonWaypoints.packState.selectedPackIds)
            name = next
        }
        // Deletes both packs so none are left for later tests.
        listOf(name, "Other").forEach { press("[Delete]", it); settle { !listed(it) } }
        mc.method_1507(null)
    }

    @Test
    fun `an imported pack selected is drawn at its real coordinates after the room's rotation`() = runBlocking {
        assertTrue(DungeonWaypoints.importPack("Import Test", mapOf(room to listOf(waypoint(2, 71, 5)))))
        DungeonWaypoints.saveWaypoints(listOf("Import Test"), "Import Test")
        DungeonWaypoints.enabled = true
        enterRoom()
        RenderBatchManager.depthFilled.reset()
        RenderEvent.Extract.postAndCatch()
        // Facing east, room (x, z) is world (clay.x - z, clay.z + x).
        val box = RenderBatchManager.depthFilled.batches().single().box
        // The clay is at 22, -8 and the waypoint is at room 2, 5, so the world x is 22 - 5 = 17
        // and the world z is -8 + 2 = -6. The y of 71 is unchanged.
        assertEquals(17.0, box.minX)
        assertEquals(71.0, box.minY)
        assertEquals(-6.0, box.minZ)
        DungeonWaypoints.enabled = false
        DungeonWaypoints.deletePack("Import Test")
        Unit
    }

    @Test
    fun `in edit mode a right click adds a waypoint at the room position and a second one removes it`() = runBlocking {
        DungeonWaypoints.createPack("Edit Test")
        DungeonWaypoints.saveWaypoints(listOf("Edit Test"), "Edit Test")
        DungeonWaypoints.enabled = true
        DungeonWaypoints.toggled = true
        enterRoom()
        // World 17, 71, -6 maps back to room 2, 71, 5 by the same rotation.
        BlockInteractEvent(class_2338(17, 71, -6)).postAndCatch()
        // Gives the change time to reach the pack file that the next line reads.
        Thread.sleep(300)
        assertEquals(listOf(class_2338(2, 71, 5)), WaypointPackFileUtils.loadPackWaypoints("Edit Test")[room]?.map { it.blockPos })
        // A second click on the same block removes the waypoint, which leaves the pack empty.
        BlockInteractEvent(class_2338(17, 71, -6)).postAndCatch()
        Thread.sleep(300)
        assertEquals(0, packWaypointCount("Edit Test"))
        DungeonWaypoints.toggled = false
        DungeonWaypoints.enabled = false
        DungeonWaypoints.deletePack("Edit Test")
        Unit
    }
}
