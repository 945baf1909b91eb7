package com.gartano.odin

import com.gartano.odin.commands.OpenWaypointPackSelector
import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.WaypointPackSelectorScreen
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.packWaypointCount
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.RenderBatchManager
import com.gartano.odin.utils.Vec2
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import kotlinx.coroutines.runBlocking
import net.minecraft.class_11905
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2338
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.lwjgl.glfw.GLFW

class DungeonWaypointsTest {
    private fun waypoint(x: Int, y: Int, z: Int) = DungeonWaypoints.DungeonWaypoint(x, y, z, Colors.WHITE, true, true, 1.0, 1.0, 1.0)

    private val room = Room(RoomData("Waypoint Test Room", RoomType.NORMAL, emptyList()), Vec2(0, 0), emptySet(), Rotations.EAST, class_2338(100, 70, 200))

    @Test
    fun `from the pack selector a pack is created, renamed and deleted, and a bad name changes nothing`() {
        val mc = TestGame.start().mc
        OpenWaypointPackSelector() // what the command runs: its name is hidden
        val selector = mc.field_1755 as WaypointPackSelectorScreen
        selector.method_25423(mc, 960, 540)
        fun drawn() = class_332().also { selector.method_25394(it, 0, 0, 0f) }.drawn
        fun listed(pack: String) = drawn().any { it.text.endsWith("] $pack (0)") }
        fun settle(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            while (selector.loading || !done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
        }
        // Clicks the label, on the pack's row when a pack is named, then types the name in the prompt it opens
        fun press(label: String, pack: String?, typed: String? = null) {
            val row = pack?.let { name -> drawn().first { it.text.endsWith("] $name (0)") }.y }
            val at = drawn().first { it.text == label && (row == null || it.y == row) }
            selector.method_25402(class_11909(at.x + 1.0, at.y + 1.0, 0), false)
            typed?.forEach { mc.field_1755!!.method_25400(class_11905(it.code)) }
            if (typed != null) mc.field_1755!!.method_25404(class_11908(GLFW.GLFW_KEY_ENTER))
            assertEquals(selector, mc.field_1755)
        }
        Thread.sleep(100)
        settle { true }

        press("[New Pack]", null, "Screen Pack")
        settle { listed("Screen Pack") }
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
    fun `pack names are letters, digits, spaces, dashes and underscores, 1 to 32 of them`() {
        assertTrue(WaypointPackFileUtils.isValidPackName("My pack_2-b"))
        for (name in listOf("", "   ", "a/b", "..", "a".repeat(33))) assertFalse(WaypointPackFileUtils.isValidPackName(name), name)
        assertFalse(runBlocking { DungeonWaypoints.createPack("a/b") })
    }

    @Test
    fun `the clipboard text is read back compressed or as plain JSON`() {
        val pack = mapOf("Room" to listOf(waypoint(1, 2, 3)))
        assertEquals(class_2338(1, 2, 3), DungeonWaypointConfig.importWaypoints(DungeonWaypointConfig.encode(pack)!!, true)?.get("Room")?.single()?.blockPos)
        assertEquals(class_2338(1, 2, 3), DungeonWaypointConfig.importWaypoints(WaypointPackFileUtils.gson.toJson(pack), false)?.get("Room")?.single()?.blockPos)
        assertNull(DungeonWaypointConfig.importWaypoints("not a pack", true))
    }

    @Test
    fun `an imported pack selected is drawn at its real coordinates after the room's rotation`() = runBlocking {
        TestGame.start()
        assertTrue(DungeonWaypoints.importPack("Import Test", mapOf(room.data.name to listOf(waypoint(2, 71, 5)))))
        DungeonWaypoints.saveWaypoints(listOf("Import Test"), "Import Test")
        DungeonWaypoints.enabled = true
        ScanUtils.currentRoom = room
        RenderBatchManager.depthFilled.reset()
        RenderEvent.Extract.postAndCatch()
        // Facing east, room (x, z) is world (clay.x - z, clay.z + x).
        val box = RenderBatchManager.depthFilled.batches().single().box
        assertEquals(95.0, box.minX)
        assertEquals(71.0, box.minY)
        assertEquals(202.0, box.minZ)
        DungeonWaypoints.enabled = false
        ScanUtils.currentRoom = null
        DungeonWaypoints.deletePack("Import Test")
        Unit
    }

    @Test
    fun `in edit mode a right click adds a waypoint at the room position and a second one removes it`() = runBlocking {
        TestGame.start()
        DungeonWaypoints.createPack("Edit Test")
        DungeonWaypoints.saveWaypoints(listOf("Edit Test"), "Edit Test")
        DungeonWaypoints.enabled = true
        DungeonWaypoints.toggled = true
        ScanUtils.currentRoom = room
        BlockInteractEvent(class_2338(95, 71, 202)).postAndCatch()
        Thread.sleep(300)
        assertEquals(listOf(class_2338(2, 71, 5)), WaypointPackFileUtils.loadPackWaypoints("Edit Test")[room.data.name]?.map { it.blockPos })
        BlockInteractEvent(class_2338(95, 71, 202)).postAndCatch()
        Thread.sleep(300)
        assertEquals(0, packWaypointCount("Edit Test"))
        DungeonWaypoints.toggled = false
        DungeonWaypoints.enabled = false
        ScanUtils.currentRoom = null
        DungeonWaypoints.deletePack("Edit Test")
        Unit
    }
}
