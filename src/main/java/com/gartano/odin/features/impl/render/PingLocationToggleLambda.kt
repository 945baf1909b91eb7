/*
 * Zero-argument predicate that re-reads Waypoints.pingLocationDropDown on every call, so it always
 * reflects the current value.
 */
package com.gartano.odin.features.impl.render

object PingLocationToggleLambda : () -> Boolean {
    override fun invoke(): Boolean {
        return Waypoints.pingLocationDropDown
    }
}
