/*
 * Reports, as a callable predicate, whether both Waypoints ping-location flags are on.
 */
package com.gartano.odin.features.impl.render

object PingedLocationCheck : Function0<Boolean> {
  override fun invoke(): Boolean = checkPinged()

  private fun checkPinged(): Boolean =
    Waypoints.pingLocationToggle && Waypoints.pingLocationDropDown
}
