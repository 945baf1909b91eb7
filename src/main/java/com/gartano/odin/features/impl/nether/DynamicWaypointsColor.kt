/*
 * Reports PearlWaypoints.dynamicWaypoints as a no-argument Boolean function, read anew on each
 * call.
 */
package com.gartano.odin.features.impl.nether

object DynamicWaypointsColor : () -> Boolean {
    override fun invoke(): Boolean = PearlWaypoints.dynamicWaypoints
}
