package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.render.drawLines
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_238
import kotlin.math.abs
import kotlin.math.hypot

/**
 * The creeper beams puzzle: pairs of sea lanterns whose beam passes through the creeper in the middle of the room. A pair is
 * done when its lanterns stop being sea lanterns.
 */
object BeamsSolver : PuzzleSolver {
    private val pairs = ArrayList<Pair<class_2338, class_2338>>()
    private val colors = listOf(Color(0, 255, 0), Color(255, 170, 0), Color(0, 170, 255), Color(255, 85, 255), Color(255, 255, 85), Color(170, 0, 0))

    fun onRoomEnter(event: RoomEnterEvent) {
        val room = event.room?.takeIf { it.data.name == "Creeper Beams" } ?: return
        // Pairs are read only once and kept until reset, so entering the room again does not read
        // the lanterns again.
        if (pairs.isNotEmpty()) return
        val lanterns = roomBlocks(room) { it == class_2246.field_10174 }.toMutableList()
        val cx = room.center.x + 0.5
        val cz = room.center.z + 0.5
        // Seen from above, the beam of a pair passes within a block of the creeper, which stands between the lanterns
        val candidates = lanterns.flatMapIndexed { i, a -> lanterns.drop(i + 1).map { b -> a to b } }.mapNotNull { (a, b) ->
            val dx = (b.method_10263() - a.method_10263()).toDouble()
            val dz = (b.method_10260() - a.method_10260()).toDouble()
            val ax = cx - (a.method_10263() + 0.5)
            val az = cz - (a.method_10260() + 0.5)
            val length = hypot(dx, dz)
            // The creeper's projection on the line as a fraction of its length. A value in 0..1
            // lies between the lanterns.
            val along = (ax * dx + az * dz) / (length * length)
            // The perpendicular distance from the cross product. For lanterns 10 apart on one row,
            // with the creeper halfway and 0.6 off the line, along is 0.5 and distance is 0.6, so
            // the pair is kept.
            val distance = abs(ax * dz - az * dx) / length
            (a to b).takeIf { length > 0 && along in 0.0..1.0 && distance < 1.0 }?.let { it to distance }
        }.sortedBy { it.second }
        // Closest lines go first, and each lantern ends in at most one pair.
        for ((pair, _) in candidates) if (pair.first in lanterns && pair.second in lanterns) {
            pairs.add(pair)
            lanterns.remove(pair.first)
            lanterns.remove(pair.second)
        }
    }

    fun onBlockUpdate(event: BlockUpdateEvent) {
        // Reacts only when a sea lantern turns into something else.
        if (event.oldState.method_26204() != class_2246.field_10174 || event.state.method_26204() == class_2246.field_10174) return
        pairs.removeIf { it.first == event.pos || it.second == event.pos }
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.beamsSolver) return
        pairs.forEachIndexed { i, (a, b) ->
            val base = colors[i % colors.size]
            val color = Color(base.red, base.green, base.blue, PuzzleSolvers.beamsAlpha)
            PuzzleSolvers.drawStyledBox(event, class_238(a), color, PuzzleSolvers.beamStyle)
            PuzzleSolvers.drawStyledBox(event, class_238(b), color, PuzzleSolvers.beamStyle)
            if (PuzzleSolvers.beamsTracer) event.drawLines(listOf(a.method_46558(), b.method_46558()), base, true, 2f)
        }
    }

    override fun reset() {
        pairs.clear()
    }
}
