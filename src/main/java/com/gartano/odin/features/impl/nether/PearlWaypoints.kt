package com.gartano.odin.features.impl.nether

import com.gartano.odin.clickgui.settings.impl.BooleanSetting
import com.gartano.odin.clickgui.settings.impl.ColorSetting
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.skyblock.Supply
import net.minecraft.class_2338
import net.minecraft.class_243
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object PearlWaypoints : Module("Pearl Waypoints", "Shows where to aim ender pearls from the supply spots to the piles in Kuudra's supply phase.") {
    val showAll by BooleanSetting("Show All", false, "Also outlines the aims that are filtered out.")
    val onlyClosest by BooleanSetting("Only Closest", true, "Shows only the lineup closest to you.")
    val dynamicWaypoints by BooleanSetting("Dynamic Waypoints", false, "Works out the aim from where you stand and marks the pile it lands on.")
    val color by ColorSetting("Dynamic Color", Color(0, 255, 255), true, "The colour of the dynamic aim and its pile.").withDependency(DynamicWaypointsColor)

    /** Stand on one of [startPos] and throw at the middle of one of [positions] to land on [supply]'s pile. */
    class Lineup(val startPos: Collection<class_2338>, val positions: Collection<class_2338>, val supply: Supply)

    /** Where to aim: a point along the throw, [AIM_DISTANCE] blocks from the eyes. */
    class PearlResult(val position: class_243)

    private const val AIM_DISTANCE = 20.0
    /**
     * aimBlock also adds 1 to y, so the start block is the one stood on. A start at y 70 puts the
     * eyes at 72.62.
     */
    private const val EYE_HEIGHT = 1.62

    private val colors = mapOf(
        Supply.Triangle to Color(255, 85, 85), Supply.X to Color(85, 85, 255), Supply.Equals to Color(85, 255, 85),
        Supply.Slash to Color(255, 255, 85), Supply.Shop to Color(255, 170, 0), Supply.xCannon to Color(170, 0, 170),
        Supply.Square to Color(255, 255, 255),
    )

    /**
     * Square is never a target. It serves only as a start, in the Square lineup.
     */
    private val targets = listOf(Supply.Triangle, Supply.X, Supply.Equals, Supply.Slash, Supply.Shop, Supply.xCannon)

    /** From each spot to its own pile; from Square to every pile, the one called missing is the one to use. */
    val supplyPositions: Map<Supply, class_2338> = targets.mapNotNull { target -> aimBlock(Supply.Square.pickUpSpot, target)?.let { target to it } }.toMap()

    /**
     * This is one lineup per target from its own spot, plus one Square lineup that aims at every
     * block in supplyPositions.
     */
    private val lineups: List<Lineup> =
        targets.mapNotNull { supply -> aimBlock(supply.pickUpSpot, supply)?.let { Lineup(listOf(supply.pickUpSpot), listOf(it), supply) } } +
            Lineup(listOf(Supply.Square.pickUpSpot), supplyPositions.values, Supply.Square)

    init {
        on<RenderEvent.Extract>(PearlWaypointsRender)
    }

    /** The lineups, closest start first, each with its colour. */
    fun lineupsFor(pos: class_2338): Map<Lineup, Color?> =
        lineups.sortedWith(LineupDistanceComparator(pos)).associateWith { colors[it.supply] }

    /** The aim from the player's eyes to land on [target], or null when a pearl can't reach it. */
    fun pearlResult(target: class_2338): PearlResult? {
        val player = mc.field_1724 ?: return null
        return aim(player.method_33571(), target.method_46558())?.let { PearlResult(it) }
    }

    private fun aimBlock(start: class_2338, supply: Supply): class_2338? {
        val aim = aim(class_243(start.method_10263() + 0.5, start.method_10264() + 1 + EYE_HEIGHT, start.method_10260() + 0.5), supply.blockPos.method_46558()) ?: return null
        // floor rounds negative coordinates down: -0.5 becomes -1, where toInt would give 0.
        return class_2338(Math.floor(aim.field_1352).toInt(), Math.floor(aim.field_1351).toInt(), Math.floor(aim.field_1350).toInt())
    }

    /**
     * The point [AIM_DISTANCE] blocks along the flattest throw from [eye] that lands on [target]: a pearl leaves at 1.5 blocks a
     * tick, loses 1% of its speed and falls 0.03 more each tick.
     */
    private fun aim(eye: class_243, target: class_243): class_243? {
        val dx = target.field_1352 - eye.field_1352
        val dz = target.field_1350 - eye.field_1350
        val dy = target.field_1351 - eye.field_1351
        // Only the horizontal distance is matched. dy enters only through the loop's stop test.
        val distance = sqrt(dx * dx + dz * dz)
        var best: Double? = null
        // Starting at 1.0 means a pitch counts only if it lands within one block horizontally.
        // Otherwise the result is null.
        var bestError = 1.0
        // The scan runs from -89 to 45 degrees in quarter-degree steps (-356 / 4 = -89, 180 / 4 =
        // 45). Positive pitch is upward, and with strict < the lowest of equal errors is kept.
        for (step in -356..180) {
            val pitch = Math.toRadians(step / 4.0)
            var horizontal = 0.0
            var vertical = 0.0
            var speedH = 1.5 * cos(pitch)
            var speedV = 1.5 * sin(pitch)
            for (tick in 0 until 200) {
                horizontal += speedH
                vertical += speedV
                speedH *= 0.99
                speedV = speedV * 0.99 - 0.03
                // The test comes after the move, so a throw can end up to one tick below dy.
                // Throws still rising or above target after 200 ticks stop there.
                if (speedV < 0 && vertical <= dy) break
            }
            val error = kotlin.math.abs(horizontal - distance)
            if (error < bestError) {
                bestError = error
                best = pitch
            }
        }
        val pitch = best ?: return null
        // Yaw is measured from +x toward +z, matching the cos and sin used for x and z below.
        val yaw = atan2(dz, dx)
        return eye.method_1031(cos(yaw) * cos(pitch) * AIM_DISTANCE, sin(pitch) * AIM_DISTANCE, sin(yaw) * cos(pitch) * AIM_DISTANCE)
    }
}
