/*
 * A no-argument Boolean function that reads SupplyHelper.supplyDropWaypoints afresh each time it
 * is called.
 */
package com.gartano.odin.features.impl.nether

internal object RenderAreaDropCheck : () -> Boolean {
    override fun invoke(): Boolean = SupplyHelper.supplyDropWaypoints
}
