package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import com.gartano.odin.OdinMod.mc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun CoroutineScope.openWaypointTitlePromptAction(waypoints: DungeonWaypoints) {
    showWaypointTitlePrompt(waypoints)
}

/** Asks for a title in a prompt screen and gives it to the waypoint placed last. */
suspend fun showWaypointTitlePrompt(waypoints: DungeonWaypoints) {
    val title = suspendCancellableCoroutine { continuation -> mc.method_1507(WaypointTitleScreen { continuation.resume(it) }) }
    waypoints.setLastTitle(title)
}
