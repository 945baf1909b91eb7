/*
 * Reacts to each chat packet. If Waypoints is enabled and the whole message matches the first or
 * the second regex, it reads a name and x/y/z from the capture groups and adds a temporary
 * waypoint.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.ChatPacketEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Adds a waypoint from a chat message carrying a name and x/y/z coordinates.
object WaypointsChatHandler : (ChatPacketEvent) -> Unit {

    override  fun invoke(event: ChatPacketEvent) {
        // The first regex wins when both match. A disabled module or a partial match returns
        // early.
        val res = when {
            Waypoints.enabled && Waypoints.firstRegex.matches(event.value) -> {
                Waypoints.firstRegex.find(event.value)?.destructured
            }
            Waypoints.enabled && Waypoints.secondRegex.matches(event.value) -> {
                Waypoints.secondRegex.find(event.value)?.destructured
            }
            else -> null
        } ?: return

        // Group indices assume each regex captures at least four groups.
        val name = res.match.groupValues[1]
        val x = res.match.groupValues[2]
        val y = res.match.groupValues[3]
        val z = res.match.groupValues[4]

        // The name is prefixed with the result of this call.
        val n = u3bau3c0u3b2u3b4u3b3.ξτ("") + name
        // A coordinate that is not an integer, such as "12.5" or "-", silently drops the waypoint.
        x.toIntOrNull()?.let { xInt ->
            y.toIntOrNull()?.let { yInt ->
                z.toIntOrNull()?.let { zInt ->
                    Waypoints.addTempWaypoint(
                        n,
                        xInt,
                        yInt,

                    zInt

                    )
                }
            }
        }
    }
}
