/*
 * Draws Kuudra overlays on each render extraction: on the Kuudra island with a tracked boss
 * entity, it optionally draws a depth-tested box and a health label, with the toggles, colour,
 * scale and health text all taken from KuudraInfo.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.addVec
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils

internal object KuudraInfoListener : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        // Both guards return before any drawing, so nothing renders off the island or while no
        // boss entity is known.
        if (!LocationUtils.isOnIslands(Island.Kuudra)) return

        val kuudra = KuudraUtils.kuudraEntity ?: return

        if (KuudraInfo.highlightKuudra) event.drawBox(kuudra.method_5829(), KuudraInfo.kuudraColor, depth = true)
        if (KuudraInfo.kuudraHPDisplay) {
            val position = kuudra.method_73189()
            // 13 blocks along the boss's look direction, shifted 10 up
            val vec = kuudra.method_5720().method_18805(13.0, 13.0, 13.0).addVec(y = 10.0)
            // The label is placed at that offset from the entity's position, and depth testing
            // lets terrain hide it.
            event.drawString(KuudraInfo.formatHealth(kuudra.method_6032()), position.method_1019(vec), scale = KuudraInfo.healthSize, depthTest = true)
        }
    }
}
