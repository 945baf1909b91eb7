package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.noControlCodes
import com.gartano.odin.utils.partyMessage
import com.gartano.odin.utils.render.drawLines
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import net.minecraft.class_1297
import net.minecraft.class_238
import net.minecraft.class_243

/**
 * The blaze puzzle: the blazes die in the order of their health, lowest first in the Lower Blaze room and highest first
 * in the Higher Blaze room. Each blaze is known by the health on its name tag.
 */
object BlazeSolver : PuzzleSolver {
    private val healthRegex = Regex("Blaze ([\\d,]+)/[\\d,]+❤")

    /** The blazes' name tags, in the order to kill them. */
    private var blazes = listOf<class_1297>()

    fun getBlaze() {
        val room = ScanUtils.currentRoom?.data?.name?.takeIf { it == "Lower Blaze" || it == "Higher Blaze" } ?: return
        val world = mc.field_1687 ?: return
        // Takes every entity whose name matches. The commas are dropped, so "1,200" reads as 1200.
        val found = world.method_18112().mapNotNull { entity ->
            healthRegex.find(entity.method_5477().string.noControlCodes)?.let { entity to it.groupValues[1].replace(",", "").toInt() }
        }.sortedBy { it.second }.map { it.first }
        // Sent only when blazes go from some to none, because blazes then becomes empty and the
        // message is not sent again.
        if (found.isEmpty() && blazes.isNotEmpty() && PuzzleSolvers.blazeSendComplete) partyMessage("Blaze done!")
        // Found is lowest health first, so the Higher Blaze room reverses it.
        blazes = if (room == "Higher Blaze") found.reversed() else found
    }

    override fun onRenderWorld(event: RenderEvent.Extract) {
        if (!PuzzleSolvers.blazeSolver) return
        blazes.forEachIndexed { i, tag ->
            val color = when (i) {
                0 -> PuzzleSolvers.blazeFirstColor
                1 -> PuzzleSolvers.blazeSecondColor
                else -> PuzzleSolvers.blazeAllColor
            }
            PuzzleSolvers.drawStyledBox(event, box(tag), color, PuzzleSolvers.blazeStyle)
        }
        // A line needs at least two name tags.
        if (PuzzleSolvers.blazeLineNext && blazes.size > 1)
            // Taking lineAmount + 1 tags gives lineAmount segments. The points are 1 block below
            // the tags.
            event.drawLines(blazes.take(PuzzleSolvers.blazeLineAmount + 1).map { it.method_73189().method_1031(0.0, -1.0, 0.0) }, PuzzleSolvers.blazeFirstColor, true, PuzzleSolvers.blazeLineWidth)
    }

    // The blaze floats under its name tag
    private fun box(tag: class_1297): class_238 = class_243(tag.method_23317(), tag.method_23318(), tag.method_23321()).let {
        // A box 0.6 wide, running from 2 down to 0.2 below the name tag.
        class_238(it.field_1352 - 0.3, it.field_1351 - 2.0, it.field_1350 - 0.3, it.field_1352 + 0.3, it.field_1351 - 0.2, it.field_1350 + 0.3)
    }

    override fun reset() {
        blazes = emptyList()
    }
}
