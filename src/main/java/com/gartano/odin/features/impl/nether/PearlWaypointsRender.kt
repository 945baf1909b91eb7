/*
 * Draws Kuudra pearl lineup waypoints on each render extract, but only inside Kuudra during phase
 * 1. Lineups come from PearlWaypoints for the player's block position. Each lineup's positions get
 * wireframe boxes, then filled boxes, a predicted pearl landing box and a supply marker, filtered
 * by the priority supply and the closest-only setting. The closest flag is the only state, and it
 * starts over on each call.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.equalsOneOf
import com.gartano.odin.utils.render.drawFilledBox
import com.gartano.odin.utils.render.drawWireFrameBox
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.Supply
import net.minecraft.class_2338
import net.minecraft.class_238

object PearlWaypointsRender : Function1<RenderEvent.Extract, Unit> {

    override fun invoke(event: RenderEvent.Extract) {
        if (!KuudraUtils.inKuudra || KuudraUtils.phase != 1) return

        // Only the first lineup of the sorted map counts as the closest one.
        var closest = true
        val player = PearlWaypoints.mc.field_1724 ?: return
        // The elvis returns skip the whole frame when there is no player or no block position.
        val lineups = PearlWaypoints.lineupsFor(player.method_24515() ?: return)

        lineups.forEach { (lineup, color) ->

            lineup.positions.forEach { blockPos ->
                if (PearlWaypoints.showAll) {
                    val blockBox = class_238(blockPos)
                    event.drawWireFrameBox(blockBox, color!!)
                }
            }
            // A position is skipped when both parts of the first case hold: a priority supply
            // other than None or Square is set and this Square lineup's position isn't that
            // supply's recorded position. It is also skipped when onlyClosest is on and this
            // lineup isn't the first one.
            lineup.positions.forEach { blockPos ->
                if (
                    !NoPre.prioritySupply.equalsOneOf(Supply.None, Supply.Square) && lineup.supply == Supply.Square &&
                    PearlWaypoints.supplyPositions[NoPre.prioritySupply] != blockPos ||
                    PearlWaypoints.onlyClosest && !closest
                ) return@forEach

                if (PearlWaypoints.showAll) {
                    val blockBox = class_238(blockPos)
                    event.drawFilledBox(blockBox, color!!)
                }

                if (PearlWaypoints.showAll) {
                    // Square lineups take the current priority supply as their target, so the
                    // landing box follows NoPre.prioritySupply.
                    val destination = if (lineup.supply == Supply.Square) NoPre.prioritySupply else lineup.supply
                    PearlWaypoints.pearlResult(destination.blockPos)?.let { end ->
                        val box = class_238.method_30048(end.position, 0.12, 0.12, 0.12)
                        event.drawFilledBox(box, PearlWaypoints.color)
                        event.drawFilledBox(box, PearlWaypoints.color)
                    }
                    // Outlines the lineup's own supply block, offset by method_10084, rather than
                    // the priority destination.
                    val supplyBoxPos = class_238(class_2338(lineup.supply.blockPos.method_10084()))
                    event.drawWireFrameBox(supplyBoxPos, PearlWaypoints.color)
                }
            }
            // Cleared after the first lineup, so onlyClosest filters out every later lineup.
            closest = false
        }
    }
}
