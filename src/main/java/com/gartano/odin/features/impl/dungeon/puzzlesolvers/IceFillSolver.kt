package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawLines
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_243
import kotlin.math.abs

/**
 * The ice fill puzzle: each stage is a patch of ice to cross stepping on every block once. The way starts at the stage's
 * block nearest the room's entrance side, in the middle, and is found by trying the blocks with the fewest ways on first.
 */
object IceFillSolver : PuzzleSolver {
    private val paths = ArrayList<List<class_2338>>()

    fun onRoomEnter(event: RoomEnterEvent, enabled: Boolean) {
        val room = event.room?.takeIf { it.data.name == "Ice Fill" } ?: return
        if (!enabled || paths.isNotEmpty()) return
        val ice = roomBlocks(room) { it == class_2246.field_10295 }.toMutableSet()
        while (ice.isNotEmpty()) {
            // The key is z * 100 + |x - 15|, so the lowest room z wins and ties go to the block
            // nearest x 15. For example, (15, 3) gives 300 and (14, 3) gives 301. A block with no
            // room position scores 0.
            val start = ice.minBy { pos -> DungeonUtils.getRoomPos(room, pos)?.let { it.method_10260() * 100 + abs(it.method_10263() - 15) } ?: 0 }
            // The stage: the ice joined to the start
            val stage = linkedSetOf(start)
            val queue = ArrayDeque(listOf(start))
            // A flood fill over the four neighbours at the same height, so ice at another height
            // forms another stage.
            while (queue.isNotEmpty()) neighbours(queue.removeFirst()).filter { it in ice && stage.add(it) }.forEach(queue::add)
            // Removing the stage ends the outer loop once every patch has been taken.
            ice.removeAll(stage)
            val path = arrayListOf(start)
            // A stage with no path covering all its blocks gets no path, and the loop moves on.
            if (findPath(path, hashSetOf(start), stage)) paths.add(path)
        }
    }

    private fun neighbours(pos: class_2338) = listOf(
        class_2338(pos.method_10263() + 1, pos.method_10264(), pos.method_10260()), class_2338(pos.method_10263() - 1, pos.method_10264(), pos.method_10260()),
        class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260() + 1), class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260() - 1),
    )

    private fun findPath(path: ArrayList<class_2338>, visited: HashSet<class_2338>, cells: Set<class_2338>): Boolean {
        // The path is complete once every stage block is on it.
        if (path.size == cells.size) return true
        val next = neighbours(path.last()).filter { it in cells && it !in visited }
        // Tries the moves with the fewest onward moves first. A dead end is undone and the next
        // move is tried.
        for (pos in next.sortedBy { candidate -> neighbours(candidate).count { it in cells && it !in visited } }) {
            path.add(pos)
            visited.add(pos)
            if (findPath(path, visited, cells)) return true
            path.removeLast()
            visited.remove(pos)
        }
        return false
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.iceFillSolver) return
        // Drawn 1.1 above the block's base, just over the ice.
        paths.forEach { path -> event.drawLines(path.map { class_243(it.method_10263() + 0.5, it.method_10264() + 1.1, it.method_10260() + 0.5) }, Colors.MINECRAFT_GREEN, true, 2f) }
    }

    override fun reset() {
        paths.clear()
    }
}
