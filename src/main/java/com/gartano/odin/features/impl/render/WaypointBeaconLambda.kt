/*
 * Draws a beacon for each waypoint it is applied to during one render extract event, and returns
 * true once that waypoint's lifetime has passed.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.utils.render.drawCustomBeacon
import com.gartano.odin.events.RenderEvent

class WaypointBeaconLambda(
    private val event: RenderEvent.Extract,
) : (Waypoints.Waypoint) -> Boolean {

    override fun invoke(waypoint: Waypoints.Waypoint): Boolean {
        // The beacon is drawn before the expiry check, so a waypoint that has just expired still
        // gets one final beacon on this call.
        event.drawCustomBeacon(waypoint.name, waypoint.blockPos, waypoint.color)
        // true once the waypoint has expired
        return System.currentTimeMillis() > waypoint.timeAdded + waypoint.duration
    }
}
