package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.render.drawFilledBox
import com.gartano.odin.utils.render.drawTracer
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2708
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The teleport maze: each pad (an end portal frame) teleports the player, who lands facing the end. The pads that lie ahead
 * of every landing are the ones that can be the end; the pads stepped on and landed on are taken.
 */
object TPMazeSolver : PuzzleSolver {
    private var pads = listOf<class_2338>()
    private val visited = HashSet<class_2338>()
    private var candidates = listOf<class_2338>()

    fun onRoomEnter(event: RoomEnterEvent) {
        val room = event.room?.takeIf { it.data.name == "Teleport Maze" } ?: return
        // Pads are found once; later entries keep the first list until reset.
        if (pads.isEmpty()) pads = roomBlocks(room) { it == class_2246.field_10398 }
    }

    fun onReceive(packet: class_2708) {
        if (pads.isEmpty()) return
        val landing = packet.comp_3229().comp_3148()
        // Both the pad under the player before the teleport and the pad landed on are marked
        // visited.
        mc.field_1724?.let { player -> nearestPad(class_243(player.method_23317(), player.method_23318(), player.method_23321()))?.let(visited::add) }
        nearestPad(landing)?.let(visited::add)
        // The look after landing, seen from above
        val yaw = Math.toRadians(packet.comp_3229().comp_3150().toDouble())
        // Yaw 0 faces +Z, so the look is (-sin, cos); at yaw 90 it is (-1, 0).
        val lookX = -sin(yaw)
        val lookZ = cos(yaw)
        val ahead = pads.filter { pad ->
            val dx = pad.method_10263() + 0.5 - landing.field_1352
            val dz = pad.method_10260() + 0.5 - landing.field_1350
            // A pad counts as ahead when it is in front of the landing and less than one block off
            // the look line.
            pad !in visited && dx * lookX + dz * lookZ > 0 && abs(dx * lookZ - dz * lookX) < 1.0
        }
        // Candidates narrow to pads ahead of every landing so far; if none survive, the new set
        // replaces them.
        candidates = candidates.filter { it in ahead }.ifEmpty { ahead }
    }

    /**
     * The closest pad centre within 2 blocks, or null when none is that near.
     */
    private fun nearestPad(pos: class_243): class_2338? = pads.filter { it.method_46558().method_1022(pos) < 2.0 }.minByOrNull { it.method_46558().method_1022(pos) }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.tpMaze) return
        visited.forEach { event.drawFilledBox(class_238(it), PuzzleSolvers.mazeColorVisited) }
        val color = if (candidates.size == 1) PuzzleSolvers.mazeColorOne else PuzzleSolvers.mazeColorMultiple
        candidates.forEach { event.drawFilledBox(class_238(it), color, false) }
        if (candidates.size == 1 && PuzzleSolvers.mazeShowTracer) event.drawTracer(candidates.first(), PuzzleSolvers.mazeTracerColor)
    }

    override fun reset() {
        pads = emptyList()
        visited.clear()
        candidates = emptyList()
    }
}
