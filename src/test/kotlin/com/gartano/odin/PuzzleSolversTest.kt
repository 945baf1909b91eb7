package com.gartano.odin

import com.gartano.odin.clickgui.settings.Setting
import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import kotlinx.coroutines.runBlocking
import net.minecraft.class_11905
import net.minecraft.class_11908
import org.junit.jupiter.api.Assertions.assertNull
import org.lwjgl.glfw.GLFW
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.impl.dungeon.puzzlesolvers.PuzzleSolvers
import com.gartano.odin.utils.Vec2
import com.gartano.odin.utils.render.RenderBatchManager
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomComponent
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import net.minecraft.class_10182
import net.minecraft.class_1531
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_2708
import net.minecraft.class_7439
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.math.floor

class PuzzleSolversTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val world = mc.field_1687

    private fun chat(line: String) = game.receive(class_7439(class_2561.method_43470(line), false))

    @Suppress("UNCHECKED_CAST")
    private fun <T> setting(name: String) = PuzzleSolvers.settings.first { it.name == name } as Setting<T>

    private fun place(block: class_2248, vararg positions: class_2338) = positions.forEach { world.blockStates[it] = class_2680(block) }

    private fun stand(name: String, x: Double, y: Double, z: Double) = class_1531().also {
        it.name = class_2561.method_43470(name)
        it.method_5814(x, y, z)
        it.id = world.entities.size + 1
        world.entities[it.id] = it
    }

    // The player's tile is centred at 7, 7; a room there faces north, so its positions count from -8, 68, -8
    private fun enter(name: String) =
        RoomEnterEvent(Room(RoomData(name, RoomType.PUZZLE, emptyList()), Vec2(7, 7), setOf(RoomComponent(Vec2(7, 7))), Rotations.NORTH, class_2338(-8, 68, -8))).postAndCatch()

    private fun filledBoxes(): List<List<Int>> = (RenderBatchManager.depthFilled.batches() + RenderBatchManager.noDepthFilled.batches())
        .map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } }

    private fun render(): List<List<Int>> {
        RenderEvent.Extract.postAndCatch()
        return filledBoxes()
    }

    @BeforeEach
    fun start() {
        PuzzleSolvers.enabled = true
        WorldEvent.Load.postAndCatch()
        LocationUtils.setIsland(Island.Dungeon)
        mc.field_1724.method_5814(7.0, 70.0, 7.0)
    }

    @AfterEach
    fun reset() {
        PuzzleSolvers.enabled = false
        PuzzleSolvers.settings.forEach { it.reset() }
        world.blockStates.clear()
        world.entities.clear()
        mc.field_1724.field_3944.sentCommands.clear()
        LocationUtils.setIsland(Island.Unknown)
        ScanUtils.currentRoom = null
        ScanUtils.lastCenter = null
        ScanUtils.scannedRooms.clear()
        with(RenderBatchManager) { listOf(depthFilled, noDepthFilled, depthOutline, noDepthOutline, billboardText).forEach { it.reset() } }
    }

    @Test
    fun `in the quiz room built in the world, the block of the right answer is shown until the question is answered`() {
        // The quiz room's core: emerald from y 60 to 68, the blue terracotta at its north corner
        (60..68).forEach { place(class_2246.field_10234, class_2338(7, it, 7)) }
        place(class_2246.field_10409, class_2338(-8, 68, -8))
        TickEvent.End.postAndCatch()
        assertEquals(setOf("Quiz"), PuzzleSolvers.puzzleTimers.keys)

        chat("What is the status of The Watcher?")
        chat("     ⓐ Stalker")
        chat("     ⓑ Apprentice Necromancer")
        assertEquals(listOf(listOf(12, 70, -2)), render())

        chat("[STATUE] Oruo the Omniscient: Tester answered Question #1 correctly!")
        assertEquals(emptyList<List<Int>>(), render())
    }

    @Test
    fun `blazes are ordered by health, lowest first in the lower room and highest first in the higher room, and the party hears when they are done`() {
        setting<Int>("Blaze Style").value = 1
        setting<Boolean>("Send Complete").value = true
        stand("[Lv15] Blaze 3,000/3,000❤", 0.5, 72.0, 0.5)
        stand("[Lv15] Blaze 1,000/3,000❤", 4.5, 72.0, 0.5)
        stand("[Lv15] Blaze 2,000/3,000❤", 9.5, 72.0, 0.5)

        enter("Lower Blaze")
        TickEvent.End.postAndCatch()
        assertEquals(listOf(4, 9, 0), render().map { it[0] })

        enter("Higher Blaze")
        TickEvent.End.postAndCatch()
        assertEquals(listOf(0, 9, 4), render().map { it[0] })

        world.entities.clear()
        TickEvent.End.postAndCatch()
        assertEquals(1, mc.field_1724.field_3944.sentCommands.count { it == "pc Blaze done!" })
    }

    @Test
    fun `the ice fill way starts in the middle of the near edge and steps on every ice block once`() {
        val ice = listOf(6, 7, 8).flatMap { x -> listOf(-5, -4).map { z -> class_2338(x, 69, z) } }
        place(class_2246.field_10295, *ice.toTypedArray())
        enter("Ice Fill")

        RenderEvent.Extract.postAndCatch()
        val lines = RenderBatchManager.depthOutline.batches()
        val way = (listOf(lines.first().from) + lines.map { it.to }).map { listOf(floor(it.field_1352).toInt(), floor(it.field_1350).toInt()) }
        assertEquals(listOf(7, -5), way.first())
        assertEquals(ice.map { listOf(it.method_10263(), it.method_10260()) }.toSet(), way.toSet())
        assertEquals(6, way.size)
    }

    @Test
    fun `sea lanterns in line through the creeper are paired, and a pair is gone once its lantern changes`() {
        val pairs = listOf(class_2338(2, 70, 7), class_2338(12, 70, 7), class_2338(7, 72, 1), class_2338(7, 68, 13))
        place(class_2246.field_10174, *pairs.toTypedArray(), class_2338(1, 70, 1))
        enter("Creeper Beams")
        assertEquals(pairs.map { listOf(it.method_10263(), it.method_10264(), it.method_10260()) }.toSet(), render().toSet())

        BlockUpdateEvent(pairs[0], class_2680(class_2246.field_10174), class_2680(class_2246.field_10124)).postAndCatch()
        assertEquals(setOf(listOf(7, 72, 1), listOf(7, 68, 13)), render().toSet())
    }

    @Test
    fun `the teleport maze keeps the pads ahead of every landing and marks the pads taken`() {
        val pads = listOf(class_2338(2, 69, 2), class_2338(7, 69, 2), class_2338(7, 69, 12), class_2338(7, 69, 17), class_2338(2, 69, 12), class_2338(12, 69, 12))
        place(class_2246.field_10398, *pads.toTypedArray())
        enter("Teleport Maze")
        mc.field_1724.method_5814(2.5, 70.0, 2.5)

        // Landing on the second pad facing south: two pads are ahead
        game.receive(class_2708(class_10182(class_243(7.5, 70.0, 2.5), class_243(0.0, 0.0, 0.0), 0f, 0f)))
        RenderEvent.Extract.postAndCatch()
        assertEquals(setOf(listOf(2, 69, 2), listOf(7, 69, 2)), RenderBatchManager.depthFilled.batches().map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } }.toSet())
        assertEquals(setOf(listOf(7, 69, 12), listOf(7, 69, 17)), RenderBatchManager.noDepthFilled.batches().map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } }.toSet())

        // Then facing east from another pad: one of them is still ahead, and a line leads to it
        mc.field_1724.method_5814(7.5, 70.0, 2.5)
        game.receive(class_2708(class_10182(class_243(2.5, 70.0, 12.5), class_243(0.0, 0.0, 0.0), -90f, 0f)))
        RenderEvent.Extract.postAndCatch()
        assertEquals(listOf(listOf(7, 69, 12)), RenderBatchManager.noDepthFilled.batches().map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } })
        assertEquals(listOf(7.5, 69.5, 12.5), RenderBatchManager.noDepthOutline.batches().last().to.let { listOf(it.field_1352, it.field_1351, it.field_1350) })
    }

    @Test
    fun `the chest of the weirdo who says a right answer is shown right, the others' wrong`() {
        stand("Baxter", 3.5, 71.0, 3.5)
        stand("Rose", 10.5, 71.0, 3.5)
        place(class_2246.field_10034, class_2338(4, 69, 3), class_2338(11, 69, 3))
        enter("Three Weirdos")

        chat("[NPC] Baxter: My chest has the reward and I'm telling the truth!")
        chat("[NPC] Rose: The reward is in Baxter's chest.")
        RenderEvent.Extract.postAndCatch()
        val colors = RenderBatchManager.depthFilled.batches().associate { it.box.minX.toInt() to it.color.red }
        assertEquals(mapOf(4 to 0, 11 to 255), colors)
    }

    @Test
    fun `with the title prompt on, a new dungeon waypoint takes the title typed in the prompt`() = runBlocking {
        DungeonWaypoints.createPack("Title Test")
        DungeonWaypoints.saveWaypoints(listOf("Title Test"), "Title Test")
        DungeonWaypoints.enabled = true
        DungeonWaypoints.toggled = true
        val prompt = DungeonWaypoints.settings.first { it.name == "Title Prompt" } as Setting<Boolean>
        prompt.value = true
        enter("Title Room")
        BlockInteractEvent(class_2338(0, 70, 0)).postAndCatch()
        Thread.sleep(300)

        val screen = mc.field_1755!!
        "Chest".forEach { screen.method_25400(class_11905(it.code)) }
        screen.method_25404(class_11908(GLFW.GLFW_KEY_ENTER))
        Thread.sleep(300)
        assertNull(mc.field_1755)
        assertEquals(listOf("Chest"), WaypointPackFileUtils.loadPackWaypoints("Title Test")["Title Room"]?.map { it.title })

        prompt.reset()
        DungeonWaypoints.toggled = false
        DungeonWaypoints.enabled = false
        DungeonWaypoints.deletePack("Title Test")
        Unit
    }
}
