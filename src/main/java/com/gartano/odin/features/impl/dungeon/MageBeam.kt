package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.clickgui.settings.impl.NumberSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import net.minecraft.class_243
import net.minecraft.class_2675
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

object MageBeam : Module("Mage Beam", "Draws the beams of mage beam as lines, from the particles of each beam.") {
    val minPoints by NumberSetting("Min Points", 8, 2, 30, 1, "The fewest particles a beam needs to be drawn.")
    val duration by NumberSetting("Duration", 40, 10, 100, 5, "How long a beam is drawn, in ticks.")
    val color by ColorSetting("Color", Color(255, 0, 0), true, "The colour of the beams.")
    val depthCheck by BooleanSetting("Depth Check", false, "Hides beams behind blocks.")
    val isActive by BooleanSetting("Hide Particles", true, "Hides the particles of the beams.")

    /**
     * Copy-on-write, so the tick and render loops iterate over a snapshot while the packet handler
     * adds beams and scheduled tasks remove them.
     */
    val beams = CopyOnWriteArrayList<MageBeamData>()
    var state = 0
    /**
     * Counts server ticks, and only while in a dungeon; beams compare it with their lastTick.
     */
    var tickCount = 0

    init {
        onReceive<class_2675>(MageBeamReceiver)
        on<TickEvent.Server>(MageBeamTick)
        on<RenderEvent.Extract>(MageBeamExtract)
        on<WorldEvent.Load>(MageBeamOnLoad)
    }

    /** Whether [point] carries on the line of the beam's [points], no more than 2 blocks after its last point. */
    fun isValidPoint(points: List<class_243>, point: class_243): Boolean {
        // An empty beam accepts any point.
        val last = points.lastOrNull() ?: return true
        // A point more than 2 blocks from the last point starts a new beam instead.
        if (last.method_1022(point) > 2.0) return false
        val first = points.first()
        // For first F, last L and new P, dist(F,P) equals dist(F,L) + dist(L,P) only when L lies
        // between F and P on a line. For example, F at 0, L at 3 and P at 5 give 5 - 3 - 2 = 0.
        return abs(first.method_1022(point) - first.method_1022(last) - last.method_1022(point)) < 0.1
    }

    /** The particles of one beam, and its ends as seen from the player. */
    class MageBeamData(val points: CopyOnWriteArrayList<class_243>, var lastTick: Int) {
        var closestPoint: class_243? = null
        var furthestPoint: class_243? = null

        fun update(playerPos: class_243) {
            // Both ends stay null while points is empty.
            closestPoint = points.minByOrNull { it.method_1022(playerPos) }
            furthestPoint = points.maxByOrNull { it.method_1022(playerPos) }
        }
    }
}
