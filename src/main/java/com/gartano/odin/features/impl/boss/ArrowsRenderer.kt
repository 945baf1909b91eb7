/*
 * Draws boxes for ArrowsDevice's shared state on each render extract, but only during M7 phase 3:
 * every block position in one color, the nearest position in another, and up to three aim
 * positions when enabled.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import net.minecraft.class_238

object ArrowsRenderer : (RenderEvent.Extract) -> Unit {

    override fun invoke(event: RenderEvent.Extract) {
        if (DungeonUtils.currentPhase != M7Phases.P3) return

        for (pos in ArrowsDevice.blockPositions) {
            // Depth is the negation of the through-walls setting, so enabling that setting turns
            // depth off for these boxes.
            event.drawBox(
                aabb = class_238(pos),
                color = ArrowsDevice.primaryColor,
                depth = !ArrowsDevice.primaryThroughWalls
            )
        }

        ArrowsDevice.nearestPosition?.let { nearest ->
            event.drawBox(
                aabb = class_238(nearest),
                color = ArrowsDevice.secondaryColor,
                depth = !ArrowsDevice.secondaryThroughWalls
            )
        }

        if (ArrowsDevice.showAimPositions) {
            val colorsArr = arrayOf(ArrowsDevice.colorA, ArrowsDevice.colorB, ArrowsDevice.colorC)
            // Taking at most three keeps the index within the three colors.
            ArrowsDevice.aimPositions.take(3).forEachIndexed { i, aimPos ->
                val aabb = class_238.method_29968(aimPos.position.method_1031(-0.5, -0.5, -0.1))
                // Aim boxes always pass true for depth, unlike the settings-driven boxes above.
                event.drawBox(aabb, colorsArr[i], true)
            }
        }
    }
}
