/*
 * A no-argument predicate that is true only when both Waypoints ping-location flags are set.
 */
package com.gartano.odin.features.impl.render

internal object WaypointsPingDistanceCondition : () -> Boolean {
    override fun invoke(): Boolean = Waypoints.pingLocationToggle && Waypoints.pingLocationDropDown
}
