/*
 * A no-argument Boolean function that reads SupplyHelper.suppliesWaypoints anew each time it is
 * invoked.
 */
package com.gartano.odin.features.impl.nether

internal object SupplyWaypointColorCheck : () -> Boolean {
    override fun invoke(): Boolean = SupplyHelper.suppliesWaypoints
}
