/*
 * Predicate that is true only while both Waypoints.pingLocationToggle and
 * Waypoints.pingLocationDropDown are true, re-read on each call.
 */
package com.gartano.odin.features.impl.render

object PingWaypointTimeLambda : () -> Boolean {
    override fun invoke(): Boolean {
        // Short-circuits, so pingLocationDropDown is not read when pingLocationToggle is false.
        return Waypoints.pingLocationToggle && Waypoints.pingLocationDropDown
    }
}
