package com.gartano.odin.features.impl.render

/**
 * Holds only when pingLocationToggle and pingLocationDropDown are both true.
 */
private object WaypointsPingDistanceCondition : () -> Boolean {
    override fun invoke(): Boolean = Waypoints.pingLocationToggle && Waypoints.pingLocationDropDown
}
