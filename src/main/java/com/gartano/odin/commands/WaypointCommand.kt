package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore

/** Adds a temporary waypoint at the given position, or at the player's for each coordinate left out. */
val waypointCommand = Commodore("waypoint", block = WaypointCommandLambda)
