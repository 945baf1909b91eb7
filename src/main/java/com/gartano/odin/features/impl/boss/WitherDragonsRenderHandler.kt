/*
 * Draws the phase 5 dragon overlays on each render extract event: distance labels from
 * DragonCheck.results, name and health labels and wireframe boxes for every WitherDragonsEnum
 * entry, and a waypoint for the priority dragon while it spawns. Each layer has its own
 * WitherDragons toggle, and nothing is drawn outside M7Phases.P5.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.drawWaypoint
import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_243

/**
 * Render handler for the WitherDragons feature, active only during phase 5.
 */
object WitherDragonsRenderHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (DungeonUtils.currentPhase != M7Phases.P5)
            return

        if (WitherDragons.showHitbox) {
            // Iterates a toList copy of the results, skips entries whose distance is zero or
            // below, and labels the rest at their stored position.
            DragonCheck.results.toList().forEach { (_, data: Pair<class_243, Float>) ->
                if (data.second > 0f) {
                    val formattedDist = WitherDragons.formatDistance(data.second)
                    event.drawString(formattedDist, data.first, 5f, false)
                }
            }
        }

        WitherDragonsEnum.entries.forEach { dragon: WitherDragonsEnum ->
            if (WitherDragons.showNames && dragon.health > 0) {
                val prefix = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}${dragon.name.first()}"
                val text = "$prefix${u3bau3c0u3b2u3b4u3b3.ξτ("")}${WitherDragons.formatHealth(dragon.health)}"
                event.drawString(text, dragon.blockPos.method_46558(), 5f, false)
            }

            // Boxes are drawn for every state except DEAD, while names need positive health.
            if (WitherDragons.showBoxes && dragon.state != WitherDragonState.DEAD)
                event.drawWireFrameBox(dragon.box, dragon.color, depth = true)
        }

        WitherDragons.priorityDragon?.let { dragon ->
            if (WitherDragons.showSpawning && dragon.state == WitherDragonState.SPAWNING)
                // The waypoint is only drawn when mc.field_1724 is non-null.
                WitherDragons.mc.field_1724?.let {
                    event.drawWaypoint(
                        pos = dragon.blockPos.method_46558(),
                        color = dragon.color,
                        depth = true
                    )
                }
        }
    }
}
