package com.gartano.odin.features.impl.boss

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.modMessage
import net.minecraft.class_2338
import net.minecraft.class_243
import net.minecraft.class_2739

/**
 * Floor 7's arrows device: a grid of targets, each lit (an emerald block) until it is shot. Boxes the lit targets, the one lit
 * last apart, and where to aim so that a bow's three arrows hit the most of them.
 */
object ArrowsDevice : Module("Arrows Device", "Marks the lit targets of the Floor 7 arrows device and where to aim at them.") {
    val primaryColor by ColorSetting("Target Color", Color(85, 255, 85, 0.5f), true, "The colour of the lit targets.")
    val primaryThroughWalls by BooleanSetting("Targets Through Walls", false, "Shows the targets through walls.")
    val secondaryColor by ColorSetting("Newest Target Color", Color(255, 170, 0, 0.5f), true, "The colour of the target lit last.")
    val secondaryThroughWalls by BooleanSetting("Newest Through Walls", false, "Shows the target lit last through walls.")
    val showAimPositions by BooleanSetting("Show Aim Positions", true, "Marks up to three spots to aim at.")
    val colorA by ColorSetting("First Aim Color", Color(255, 255, 255, 0.6f), true, "The colour of the best spot.")
    val colorB by ColorSetting("Second Aim Color", Color(85, 255, 255, 0.6f), true, "The colour of the second spot.").withDependency(SecondAimPositionColorLambda)
    val colorC by ColorSetting("Third Aim Color", Color(255, 85, 255, 0.6f), true, "The colour of the third spot.").withDependency(ThirdAimPositionColorLambda)

    /** A spot to aim at and the lit targets an arrow there hits. */
    class AimPosition(val position: class_243, val coveredBlocks: Set<class_2338>)

    /** The targets, three rows of three, two blocks apart. */
    val devicePositions: MutableList<class_2338> = (0..2).flatMap { row -> (0..2).map { column -> class_2338(64 + column * 2, 126 - row * 2, 50) } }.toMutableList()

    /** The targets that are not lit. */
    val trackedPositions: MutableSet<class_2338> = devicePositions.toMutableSet()

    /** The lit targets, as the block updates last left them. */
    var blockPositions: MutableList<class_2338> = ArrayList()

    /** The target lit last, while it is lit. */
    var nearestPosition: class_2338? = null

    /** Set once the device is done. */
    var isComplete = false

    /**
     * Group 1 is the username, 1 to 16 word characters. The count takes one digit on each side, so
     * "(7/7)" matches and "(10/10)" does not.
     */
    val pattern = Regex("^(\\w{1,16}) completed a device! \\(\\d/\\d\\)$")

    /** The best spots to aim at, at most three: each hits the most lit targets the ones before it miss, then the most in all, then the nearest to the one before. */
    val aimPositions: List<AimPosition>
        get() {
            // Kept as a set, so the membership checks below are quick and duplicates collapse.
            val lit = blockPositions.toSet()
            // One candidate for each lit target, plus one midway between each adjacent pair that
            // has at least one lit end. A pair covers only its lit ends; for example, 64,126,50
            // and 66,126,50 give an aim point between the two.
            val candidates = lit.map { AimPosition(it.method_46558(), setOf(it)) } +
                AdjacentPairs().filter { (a, b) -> a in lit || b in lit }.map { (a, b) ->
                    AimPosition(a.method_46558().method_1019(b.method_46558()).method_18805(0.5, 0.5, 0.5), setOf(a, b).filter { it in lit }.toSet())
                }
            val result = ArrayList<AimPosition>()
            val covered = HashSet<class_2338>()
            // Stops after three picks or once every lit target is covered; when nothing is lit,
            // nothing is picked.
            while (result.size < 3 && !covered.containsAll(lit)) {
                // compareBy applies the selectors in order, so fresh coverage decides first and
                // the later selectors only break ties. The first pick has no earlier pick to
                // measure distance from.
                val comparator = if (result.isEmpty()) compareBy(BestCombinationCount(covered), CoveredBlockCount())
                else compareBy(BestCombinationCount(covered), CoveredBlockCount(), DistanceScore(result))
                val best = candidates.maxWithOrNull(comparator) ?: break
                result.add(best)
                covered.addAll(best.coveredBlocks)
            }
            return result
        }

    init {
        // Every listener below is owned by this module, so all of them go quiet while it is
        // disabled.
        on<BlockUpdateEvent>(ArrowsDeviceBlockListener)
        on<ChatPacketEvent>(ArrowsDeviceChatListener)
        onReceive<class_2739>(ArrowsDevicePacketHandler)
        on<RenderEvent.Extract>(ArrowsRenderer)
        // A new world resets the device: all targets are tracked as unlit again and the completion
        // flag is cleared.
        on<WorldEvent.Load> {
            trackedPositions.addAll(devicePositions)
            blockPositions = ArrayList()
            nearestPosition = null
            isComplete = false
        }
    }

    /** The lit targets, the nearest to [pos] first. */
    fun unlinkedPositions(pos: class_2338): MutableList<class_2338> =
        devicePositions.filter { it !in trackedPositions }.sortedBy { it.method_10262(pos) }.toMutableList()

    /**
     * Setting isComplete stops the chat and packet listeners from acting again until the next
     * world load.
     */
    fun setStatus(message: String) {
        isComplete = true
        modMessage(message)
    }
}
