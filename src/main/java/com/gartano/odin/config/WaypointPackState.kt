/*
 * Holds the chosen waypoint pack IDs and the pack being edited.
 */
package com.gartano.odin.config

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

data class WaypointPackState(
    val selectedPackIds: MutableList<String> = mutableListOf(),
    var editPackId: String = u3bau3c0u3b2u3b4u3b3.ξτ(""),
)
