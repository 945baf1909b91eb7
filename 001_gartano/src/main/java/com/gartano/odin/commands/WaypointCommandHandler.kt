package com.gartano.odin.commands

import com.gartano.odin.features.impl.render.Waypoints

private object WaypointCommandHandler : (String, Int?, Int?, Int?) -> Unit {

    // Any missing coordinate falls back to the player's current block position
    override fun invoke(name: String, x: Int?, y: Int?, z: Int?) {
        // Without a player, such as outside a world, the command silently adds no waypoint.
        val player = mc.player ?: return
        val (playerX, playerY, playerZ) = player.blockPos ?: return
        Waypoints.addTempWaypoint(name, x ?: playerX, y ?: playerY, z ?: playerZ)
    }
}
