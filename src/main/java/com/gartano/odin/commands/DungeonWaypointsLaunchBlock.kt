package com.gartano.odin.commands

import kotlinx.coroutines.CoroutineScope

// What the dungeon waypoints import branch launches: reads the waypoints from the clipboard.
internal fun dungeonWaypointsLaunchBlock(): suspend CoroutineScope.() -> Unit = { importDungeonWaypoints() }
