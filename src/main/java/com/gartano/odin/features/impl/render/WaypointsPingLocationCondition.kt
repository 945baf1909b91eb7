/*
 * A callable check that returns true only while Waypoints has both pingLocationToggle and
 * pingLocationDropDown enabled.
 */
package com.gartano.odin.features.impl.render

internal object WaypointsPingLocationCondition : () -> Boolean {
    override fun invoke(): Boolean = Waypoints.pingLocationToggle && Waypoints.pingLocationDropDown
}
