package com.gartano.odin.features.impl.dungeon.dungeonwaypoints

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.openWaypointTitlePromptAction(waypoints: DungeonWaypoints) {
    showWaypointTitlePrompt(waypoints)
}
