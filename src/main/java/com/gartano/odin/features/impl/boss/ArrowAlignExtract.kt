package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.addVec
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object ArrowAlignExtract : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (ArrowAlign.arrowClicks.isEmpty() || DungeonUtils.currentPhase != M7Phases.P3) return
        ArrowAlign.arrowClicks.forEach { (index, clickNeeded) ->
            if (clickNeeded == 0) return@forEach
            // Fewer clicks left get a greener colour code
            val colorCode = when {
                clickNeeded < 3 -> 'a'
                clickNeeded < 5 -> '6'
                else            -> 'c'
            }
            val text = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}$colorCode$clickNeeded"
            val pos = ArrowAlign.posOf(index).method_46558().addVec(-0.3, 0.1)
            event.drawString(text, pos, 1f, false)
        }
    }
}
