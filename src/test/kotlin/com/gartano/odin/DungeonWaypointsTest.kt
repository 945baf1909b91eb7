package com.gartano.odin

import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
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
import net.minecraft.class_2338
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DungeonWaypointsTest {
    private fun waypoint(x: Int, y: Int, z: Int) = DungeonWaypoints.DungeonWaypoint(x, y, z, Colors.WHITE, true, true, 1.0, 1.0, 1.0)

    private val room = Room(RoomData("Waypoint Test Room", RoomType.NORMAL, emptyList()), Vec2(0, 0), emptySet(), Rotations.EAST, class_2338(100, 70, 200))

    @Test
    fun `a pack is created, saved, renamed, read back and counted`() = runBlocking {
        TestGame.start()
        assertTrue(DungeonWaypoints.createPack("Lifecycle A"))
        assertFalse(DungeonWaypoints.createPack("Lifecycle A"), "an existing pack is not made again")
        WaypointPackFileUtils.savePack("Lifecycle A", mapOf("Room" to listOf(waypoint(1, 2, 3), waypoint(4, 5, 6))))
        assertTrue(DungeonWaypoints.renamePack("Lifecycle A", "Lifecycle B"))
        assertFalse(WaypointPackFileUtils.packFile("Lifecycle A").exists())
        assertEquals(listOf(class_2338(1, 2, 3), class_2338(4, 5, 6)), WaypointPackFileUtils.loadPackWaypoints("Lifecycle B")["Room"]?.map { it.blockPos })
        assertEquals(2, packWaypointCount("Lifecycle B"))
        assertFalse(DungeonWaypoints.renamePack("Lifecycle B", "bad/name"))
        assertFalse(DungeonWaypoints.renamePack("Missing Pack", "Lifecycle C"))
        assertTrue(DungeonWaypoints.deletePack("Lifecycle B"))
        assertTrue("Lifecycle B" !in WaypointPackFileUtils.packs)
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
