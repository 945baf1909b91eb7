/*
 * Draws a wireframe box around each entity in Highlight.highlightedEntities on every
 * RenderEvent.Extract, but only while Highlight is enabled and the player is on the Dungeon island
 * outside the boss. Each box is shifted by an offset built from the entity's fields and the
 * current partial tick value.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal object HighlightRenderHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (!Highlight.enabled) return
        if (!LocationUtils.isOnIslands(Island.Dungeon) || DungeonUtils.inBoss) return
        Highlight.highlightedEntities.forEach { entity ->
            if (!entity.method_5805()) return@forEach

            val box = entity.method_5829()
            val partialTicks = mc.method_61966().method_60637(true)
            // Offset from the current position to the interpolated render position
            val x = entity.field_6014 + (entity.method_23317() - entity.field_6014) * partialTicks - entity.method_23317()
            val y = entity.field_6036 + (entity.method_23318() - entity.field_6036) * partialTicks - entity.method_23318()
            val z = entity.field_5969 + (entity.method_23321() - entity.field_5969) * partialTicks - entity.method_23321()

            event.drawWireFrameBox(box.method_989(x, y, z), Highlight.color, Highlight.lineWidth, true)
        }
    }
}
