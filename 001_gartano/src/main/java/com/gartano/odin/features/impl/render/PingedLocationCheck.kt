package com.gartano.odin.features.impl.render

import kotlin.jvm.functions.Function0

object PingedLocationCheck : Function0<Boolean> {
  override fun invoke(): Boolean = checkPinged()

  private fun checkPinged(): Boolean =
    if (checkWaypointsA(Waypoints) && checkWaypointsB(Waypoints)) true else false
}
