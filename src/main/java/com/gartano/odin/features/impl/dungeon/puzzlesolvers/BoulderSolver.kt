package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.JsonResourceLoader
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_2885

/**
 * The boulder puzzle: the boxes of its 7 by 6 grid make a pattern, and the solution of that pattern (from the solutions file)
 * is the blocks to click in order. A click on one of them takes it off.
 */
object BoulderSolver : PuzzleSolver {
    /** The clicks of each grid pattern, room positions, by the pattern: one 0 (empty) or 1 (box) a cell, row by row. */
    private val solutions: Map<String, List<List<Int>>> by lazy {
        // Loaded on first use, with an empty map as the fallback value given to the loader.
        JsonResourceLoader.loadJson("/assets/odin/puzzles/boulderSolutions.json", emptyMap())
    }

    private val clicks = ArrayList<class_2338>()

    fun onRoomEnter(event: RoomEnterEvent) {
        val room = event.room?.takeIf { it.data.name == "Boulder" } ?: return
        val world = mc.field_1687 ?: return
        // Once every click is used up the list is empty, so entering the room again reads the
        // pattern anew.
        if (clicks.isNotEmpty()) return
        // A cell is 3 blocks wide; its box is told by the block at its centre
        val pattern = (0 until 6).joinToString("") { row ->
            (0 until 7).joinToString("") { column ->
                if (world.method_8320(DungeonUtils.getRealCoords(room, class_2338(GRID_X + column * 3, GRID_Y, GRID_Z + row * 3))).method_26215()) "0" else "1"
            }
        }
        // A pattern missing from the file gives no clicks. Each entry is read as x, y, z in room
        // coordinates.
        solutions[pattern]?.forEach { (x, y, z) -> clicks.add(DungeonUtils.getRealCoords(room, class_2338(x, y, z))) }
    }

    fun solve(packet: class_2885) {
        // A click on any block that is not listed leaves the list unchanged.
        clicks.remove(packet.method_12543().method_17777())
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.boulderSolver) return
        (if (PuzzleSolvers.showAllBoulderClicks) clicks else clicks.take(1)).forEach {
            PuzzleSolvers.drawStyledBox(event, class_238(it), PuzzleSolvers.boulderColor, PuzzleSolvers.boulderStyle)
        }
    }

    override fun reset() {
        clicks.clear()
    }

    // The centre of the grid's first cell, counted in the room
    private const val GRID_X = 6
    private const val GRID_Y = 66
    private const val GRID_Z = 9
}
