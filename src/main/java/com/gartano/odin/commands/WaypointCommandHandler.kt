package com.gartano.odin.commands

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.features.impl.render.Waypoints

internal object WaypointCommandHandler : (String, Int?, Int?, Int?) -> Unit {

    // Any missing coordinate falls back to the player's current block position
    override fun invoke(name: String, x: Int?, y: Int?, z: Int?) {
        // Without a player, such as outside a world, the command silently adds no waypoint.
        val player = mc.field_1724 ?: return
        val pos = player.method_24515()
        Waypoints.addTempWaypoint(name, x ?: pos.method_10263(), y ?: pos.method_10264(), z ?: pos.method_10260())
    }
}
