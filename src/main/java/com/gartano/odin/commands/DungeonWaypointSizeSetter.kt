/*
 * Stores three waypoint box sizes on DungeonWaypoints and echoes them in a mod message, but only
 * when every axis is valid; otherwise it sends a different message and keeps the old sizes.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object DungeonWaypointSizeSetter : (Double, Double, Double) -> Unit {
    override fun invoke(sizeX: Double, sizeY: Double, sizeZ: Double) {
        // One bad axis rejects all three, so (0.5, 1.2, 0.5) changes nothing.
        if (!isValidSize(sizeX) || !isValidSize(sizeY) || !isValidSize(sizeZ)) {
            return modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
        DungeonWaypoints.sizeX = sizeX
        DungeonWaypoints.sizeY = sizeY
        DungeonWaypoints.sizeZ = sizeZ
        return modMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$sizeX${u3bau3c0u3b2u3b4u3b3.ξτ("")}$sizeY${u3bau3c0u3b2u3b4u3b3.ξτ("")}$sizeZ")
    }

    /**
     * The range is closed, so 0.1 and 1.0 pass; NaN fails.
     */
    private fun isValidSize(size: Double) = size in 0.1..1.0
}
