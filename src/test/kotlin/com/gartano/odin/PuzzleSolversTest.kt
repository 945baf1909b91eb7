package com.gartano.odin

import com.gartano.odin.config.WaypointPackFileUtils
import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import kotlinx.coroutines.runBlocking
import net.minecraft.class_11905
import net.minecraft.class_11908
import org.junit.jupiter.api.Assertions.assertNull
import org.lwjgl.glfw.GLFW
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.impl.dungeon.puzzlesolvers.PuzzleSolvers
import com.gartano.odin.utils.render.RenderBatchManager
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import net.minecraft.class_10182
import net.minecraft.class_1268
import net.minecraft.class_1531
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_2680
import net.minecraft.class_2708
import net.minecraft.class_2885
import net.minecraft.class_3965
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import kotlin.math.floor

class PuzzleSolversTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val world = mc.field_1687

    /**
     * Each position gets its own new state, and a later place at the same position replaces the
     * earlier block.
     */
    private fun place(block: class_2248, vararg positions: class_2338) = positions.forEach { world.blockStates[it] = class_2680(block) }

    private fun stand(name: String, x: Double, y: Double, z: Double) = class_1531().also {
        it.name = class_2561.method_43470(name)
        it.method_5814(x, y, z)
        // Ids count up from 1 with the map's size, so they stay distinct only while entities are
        // added and not removed between calls.
        it.id = world.entities.size + 1
        world.entities[it.id] = it
    }

    // The puzzle rooms as the room data tells their cores apart: the nth has n obsidian blocks from y 60 up, emerald above them to 68
    private val cores = listOf("Quiz", "Lower Blaze", "Higher Blaze", "Creeper Beams", "Ice Fill", "Teleport Maze", "Water Board", "Boulder", "Three Weirdos")

    // Builds the room's core in the tile centred at x, 7 with the blue terracotta at its north corner, and walks in: a room
    // at 7, 7 faces north, so its positions count from -8, 68, -8
    private fun enter(name: String, x: Int = 7) {
        (60..68).forEach { place(if (it - 60 < cores.indexOf(name)) class_2246.field_10540 else class_2246.field_10234, class_2338(x, it, 7)) }
        // With x 7 this is -8, 68, -8, fifteen blocks from the core on both axes; with x 39 it is
        // 24, 68, -8.
        place(class_2246.field_10409, class_2338(x - 15, 68, -8))
        // The core and the player are both in place before the tick, so the room is read from what
        // is already built.
        mc.field_1724.method_5814(x.toDouble(), 70.0, 7.0)
        TickEvent.End.postAndCatch()
    }

    /**
     * A click reaches the solvers as an outgoing packet, so it is posted as a send event and not
     * played in the world.
     */
    private fun click(pos: class_2338) = PacketEvent.Send(class_2885(class_1268.field_5808, class_3965(pos))).postAndCatch()

    /**
     * Depth boxes come before no-depth ones, and tests compare this list in order. toInt truncates
     * toward zero, so these corners equal block positions only while the boxes start on whole
     * numbers.
     */
    private fun filledBoxes(): List<List<Int>> = (RenderBatchManager.depthFilled.batches() + RenderBatchManager.noDepthFilled.batches())
        .map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } }

    private fun render(): List<List<Int>> {
        RenderEvent.Extract.postAndCatch()
        return filledBoxes()
    }

    private fun nextLine(): List<Double> {
        RenderEvent.Extract.postAndCatch()
        // Only x is compared, since every blaze stands at y 72, z 0.5.
        return RenderBatchManager.depthOutline.batches().last().let { listOf(it.from.field_1352, it.to.field_1352) }
    }

    @BeforeEach
    fun start() {
        PuzzleSolvers.enabled = true
        WorldEvent.Load.postAndCatch()
        game.sidebar(" ⏣ The Catacombs (F1)")
        mc.field_1724.method_5814(7.0, 70.0, 7.0)
    }

    /**
     * The modules and the scan state are objects shared by every test, so a room scanned here
     * would otherwise still be current in the next test.
     */
    @AfterEach
    fun reset() {
        PuzzleSolvers.enabled = false
        PuzzleSolvers.settings.forEach { it.reset() }
        world.blockStates.clear()
        world.entities.clear()
        mc.field_1724.field_3944.sentCommands.clear()
        LocationUtils.setIsland(Island.Unknown)
        DungeonUtils.floor = null
        // The room and the last centre are cleared so the next enter scans again and does not keep
        // the old room.
        ScanUtils.currentRoom = null
        ScanUtils.lastCenter = null
        ScanUtils.scannedRooms.clear()
        with(RenderBatchManager) { listOf(depthFilled, noDepthFilled, depthOutline, noDepthOutline, billboardText).forEach { it.reset() } }
    }

    @Test
    fun `in the quiz room built in the world, the block of the right answer is shown until the question is answered`() {
        enter("Quiz")
        assertEquals(setOf("Quiz"), PuzzleSolvers.puzzleTimers.keys)

        game.chat("What is the status of The Watcher?")
        game.chat("     ⓐ Stalker")
        game.chat("     ⓑ Apprentice Necromancer")
        assertEquals(listOf(listOf(12, 70, -2)), render())

        game.chat("[STATUE] Oruo the Omniscient: Tester answered Question #1 correctly!")
        assertEquals(emptyList<List<Int>>(), render())
    }

    @Test
    fun `blazes are ordered by health, lowest first in the lower room and highest first in the higher room, and the party hears when they are done`() {
        setting<Boolean>(PuzzleSolvers, "Send Complete").value = true
        // Health 3,000, 1,000 and 2,000 at x 0.5, 4.5 and 9.5: lowest first is 4.5, 9.5, 0.5;
        // highest first is 0.5, 9.5, 4.5.
        stand("[Lv15] Blaze 3,000/3,000❤", 0.5, 72.0, 0.5)
        stand("[Lv15] Blaze 1,000/3,000❤", 4.5, 72.0, 0.5)
        stand("[Lv15] Blaze 2,000/3,000❤", 9.5, 72.0, 0.5)

        // The line to the next blaze runs from the first to kill to the second
        enter("Lower Blaze")
        assertEquals(listOf(4.5, 9.5), nextLine())

        // x 39 is the next tile east, 32 blocks on, and the stands are left where they are.
        enter("Higher Blaze", 39)
        assertEquals(listOf(0.5, 9.5), nextLine())

        world.entities.clear()
        TickEvent.End.postAndCatch()
        // Exactly one message, although two blaze rooms were entered.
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
        // Six points with the same set as the six ice blocks means no block is stepped on twice.
        assertEquals(6, way.size)
    }

    @Test
    fun `sea lanterns in line through the creeper are paired, and a pair is gone once its lantern changes`() {
        val pairs = listOf(class_2338(2, 70, 7), class_2338(12, 70, 7), class_2338(7, 72, 1), class_2338(7, 68, 13))
        // Both pairs meet at 7, 70, 7. The lantern at 1, 70, 1 has none opposite it through that
        // point, so it is never drawn.
        place(class_2246.field_10174, *pairs.toTypedArray(), class_2338(1, 70, 1))
        enter("Creeper Beams")
        assertEquals(pairs.map { listOf(it.method_10263(), it.method_10264(), it.method_10260()) }.toSet(), render().toSet())

        // Changing one lantern removes its partner at 12, 70, 7 as well.
        BlockUpdateEvent(pairs[0], class_2680(class_2246.field_10174), class_2680(class_2246.field_10124)).postAndCatch()
        assertEquals(setOf(listOf(7, 72, 1), listOf(7, 68, 13)), render().toSet())
    }

    @Test
    fun `the teleport maze keeps the pads ahead of every landing and marks the pads taken`() {
        val pads = listOf(class_2338(2, 69, 2), class_2338(7, 69, 2), class_2338(7, 69, 12), class_2338(7, 69, 17), class_2338(2, 69, 12), class_2338(12, 69, 12))
        place(class_2246.field_10398, *pads.toTypedArray())
        enter("Teleport Maze")
        // The player stands on the first pad before the teleport, so that pad is marked as taken
        // along with the pad landed on.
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
        // Only 7, 69, 12 is ahead of both landings; 12, 69, 12 is ahead of the second landing
        // only, so it is never drawn.
        assertEquals(listOf(listOf(7, 69, 12)), RenderBatchManager.noDepthFilled.batches().map { with(it.box) { listOf(minX.toInt(), minY.toInt(), minZ.toInt()) } })
        // The line ends at the centre of the pad block, half a block in on every axis.
        assertEquals(listOf(7.5, 69.5, 12.5), RenderBatchManager.noDepthOutline.batches().last().to.let { listOf(it.field_1352, it.field_1351, it.field_1350) })
    }

    @Test
    fun `the chest of the weirdo who says a right answer is shown right, the others' wrong`() {
        stand("Baxter", 3.5, 71.0, 3.5)
        stand("Rose", 10.5, 71.0, 3.5)
        place(class_2246.field_10034, class_2338(4, 69, 3), class_2338(11, 69, 3))
        enter("Three Weirdos")

        game.chat("[NPC] Baxter: My chest has the reward and I'm telling the truth!")
        game.chat("[NPC] Rose: The reward is in Baxter's chest.")
        RenderEvent.Extract.postAndCatch()
        // The red channel tells the two apart: 0 for the right chest and 255 for the wrong one.
        val colors = RenderBatchManager.depthFilled.batches().associate { it.box.minX.toInt() to it.color.red }
        assertEquals(mapOf(4 to 0, 11 to 255), colors)
    }

    @Test
    fun `the boulder board's boxes are read cell by cell, and its clicks are shown until each is clicked`() {
        // Board of the solutions file, row by row from the entrance side; the middle cell is the room's core
        val board = "1011101" + "1101101" + "0111011" + "1110101" + "1011110" + "0110111"
        // Cell i sits at x -2 + 3 * (i % 7), z 1 + 3 * (i / 7). Cell 17 is 7, 7, where the Boulder
        // core already has obsidian up to y 66.
        board.forEachIndexed { i, cell -> if (cell == '1' && i != 2 * 7 + 3) place(class_2246.field_10540, class_2338(-2 + i % 7 * 3, 66, 1 + i / 7 * 3)) }
        enter("Boulder")
        val clicks = listOf(listOf(13, 66, 7), listOf(13, 66, 13), listOf(13, 66, 16))
        assertEquals(clicks, render())

        // Clicking the first box drops it and keeps the order of the rest.
        click(class_2338(13, 66, 7))
        assertEquals(clicks.drop(1), render())
    }

    @Test
    fun `the water board's levers are shown left to right in the solution's order, each with the wait before it`() {
        listOf("red", "lime", "blue").forEachIndexed { i, color -> place(class_2248("minecraft:${color}_wool"), class_2338(i * 5, 62, 15)) }
        val levers = listOf(class_2338(2, 61, 0), class_2338(7, 61, 0), class_2338(12, 61, 0))
        // The levers are placed right to left, so the left-to-right order cannot come from the
        // order they were placed in.
        place(class_2246.field_10363, *levers.reversed().toTypedArray())
        enter("Water Board")
        fun shown() = render().map { it[0] } to RenderBatchManager.billboardText.batches().map { it.text }
        // Only the next two levers are drawn, labelled 1 and 2.
        assertEquals(listOf(2, 7) to listOf("1", "2"), shown())

        click(levers[1]) // not the next one
        click(levers[0])
        // The lever at 7 now shows its wait of 1.0s in place of its number.
        assertEquals(listOf(7, 12) to listOf("1.0s", "2"), shown())
        // Twenty server ticks cover the 1.0s wait, and then the label goes back to the lever's
        // order number.
        repeat(20) { TickEvent.Server.postAndCatch() }
        assertEquals(listOf(7, 12) to listOf("1", "2"), shown())
    }

    @Test
    fun `with the title prompt on, a new dungeon waypoint takes the title typed in the prompt`() = runBlocking {
        DungeonWaypoints.createPack("Title Test")
        DungeonWaypoints.saveWaypoints(listOf("Title Test"), "Title Test")
        DungeonWaypoints.enabled = true
        DungeonWaypoints.toggled = true
        val prompt = setting<Boolean>(DungeonWaypoints, "Title Prompt")
        prompt.value = true
        enter("Quiz")
        BlockInteractEvent(class_2338(0, 70, 0)).postAndCatch()
        // The sleeps give the prompt time to open and, after Enter, to close and save.
        Thread.sleep(300)

        val screen = mc.field_1755!!
        "Chest".forEach { screen.method_25400(class_11905(it.code)) }
        screen.method_25404(class_11908(GLFW.GLFW_KEY_ENTER))
        Thread.sleep(300)
        assertNull(mc.field_1755)
        // The title is read back from the pack file, filed under the room name.
        assertEquals(listOf("Chest"), WaypointPackFileUtils.loadPackWaypoints("Title Test")["Quiz"]?.map { it.title })

        // This cleanup is done here because reset only restores PuzzleSolvers.
        prompt.reset()
        DungeonWaypoints.toggled = false
        DungeonWaypoints.enabled = false
        DungeonWaypoints.deletePack("Title Test")
        // runBlocking returns its last value, so the test ends with Unit and JUnit sees a method
        // returning nothing.
        Unit
    }
}
