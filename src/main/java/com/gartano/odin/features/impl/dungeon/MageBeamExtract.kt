/*
 * Each render extract while in dungeons draws one line per mage beam, from its closest point to
 * its furthest point. Color and depth checking come from MageBeam. Beams that are short,
 * incomplete or zero-length are skipped.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawLines
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal object MageBeamExtract : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (!DungeonUtils.inDungeons) return
        MageBeam.beams.forEach { beam ->
            if (beam.points.size < MageBeam.minPoints) return@forEach
            // If either endpoint is missing, nothing is drawn for this beam, and the remaining
            // beams are still drawn.
            val closest = beam.closestPoint ?: return@forEach
            val furthest = beam.furthestPoint ?: return@forEach
            // A beam whose ends coincide has no length to draw
            if (closest == furthest) return@forEach
            event.drawLines(listOf(closest, furthest), MageBeam.color, MageBeam.depthCheck, 8.0f)
        }
    }
}
