package com.gartano.odin.features.impl.render

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawTexturedQuad
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

// Draws every logo as a textured quad while in the Floor 7 boss room.
object ShenanigansExtractHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (!Shenanigans.enabled) return
        // Both checks must pass; on other floors, or before the boss, nothing is drawn.
        if (!DungeonUtils.isFloor(7) || !DungeonUtils.inBoss) return
        // Destructuring is positional, so each logo entry's first five components must stay in
        // this order.
        for ((texture, pos, w, h, yaw) in Shenanigans.logoList) {
            event.drawTexturedQuad(texture, pos, w, h, yaw)
        }
    }
}
