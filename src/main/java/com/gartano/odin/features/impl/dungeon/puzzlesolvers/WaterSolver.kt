package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.JsonResourceLoader
import com.gartano.odin.utils.render.drawFilledBox
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.drawTracer
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_2885
import net.minecraft.class_7923

/**
 * The water board: the board's variant is the set of wool colours in the room, and its solution (from the solutions file,
 * normal or optimized) is the levers to flip in order, each after a wait in ticks since the flip before it. The levers are
 * numbered left to right as seen from the room's entrance.
 */
object WaterSolver : PuzzleSolver {
    private val solutions: Map<String, Map<String, List<List<Int>>>> by lazy {
        JsonResourceLoader.loadJson("/assets/odin/puzzles/waterSolutions.json", emptyMap())
    }

    /**
     * Set once per board, so the room is scanned a single time until reset.
     */
    private var scanned = false
    private var levers = listOf<class_2338>()
    /** The flips left: lever number and ticks to wait. */
    private val flips = ArrayDeque<List<Int>>()
    private var ticks = 0

    fun scan(optimized: Boolean) {
        if (scanned) return
        val room = ScanUtils.currentRoom?.takeIf { it.data.name == "Water Board" } ?: return
        val world = mc.field_1687 ?: return
        // Set before the blocks are read, so a board with no known solution is not scanned again
        // on every call.
        scanned = true
        val blocks = roomBlocks(room) { it == class_2246.field_10363 || id(it).endsWith("_wool") }
        // Sorting by the room-relative x gives the lever numbers that the solutions refer to.
        levers = blocks.filter { world.method_8320(it).method_26204() == class_2246.field_10363 }.sortedBy { DungeonUtils.getRoomPos(room, it)?.method_10263() }
        // The variant key is the distinct wool ids, sorted and comma-joined, e.g.
        // "minecraft:blue_wool,minecraft:red_wool".
        val variant = blocks.map { id(world.method_8320(it).method_26204()) }.filter { it.endsWith("_wool") }.distinct().sorted().joinToString(",")
        solutions[if (optimized) "optimized" else "normal"]?.get(variant)?.let(flips::addAll)
        ticks = 0
    }

    private fun id(block: class_2248) = class_7923.field_41175.method_10221(block).toString()

    fun solve(packet: class_2885) {
        // Stops when no flips are left or the lever number is past the list.
        val lever = levers.getOrNull(flips.firstOrNull()?.first() ?: return) ?: return
        if (packet.method_12543().method_17777() != lever) return
        // Only a click on the next lever advances, and the wait restarts from that click.
        flips.removeFirst()
        ticks = 0
    }

    fun onTick() {
        ticks++
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.waterSolver) return
        flips.take(2).forEachIndexed { i, (lever, wait) ->
            val pos = levers.getOrNull(lever) ?: return@forEachIndexed
            val color = if (i == 0) PuzzleSolvers.tracerColorFirst else PuzzleSolvers.tracerColorSecond
            event.drawFilledBox(class_238(pos), color)
            // Ticks still to wait: 30 left shows "1.5s"; at zero or below, the order number shows.
            val left = wait - ticks
            event.drawString(if (i == 0 && left > 0) "%.1fs".format(left / 20f) else "${i + 1}", pos.method_46558().method_1031(0.0, 0.8, 0.0), 1f, false)
            if (PuzzleSolvers.showTracer) event.drawTracer(pos, color)
        }
    }

    override fun reset() {
        scanned = false
        levers = emptyList()
        flips.clear()
        ticks = 0
    }
}
