package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

/**
 * Reacts to chat messages while in a dungeon boss by updating shared state on the
 * InactiveWaypoints object. Each message is tested against four patterns in order, and only the
 * first that matches acts. A progress message reads completed and total counts, which may finish
 * pending work. A start message flushes pending tracking, an end message resets tracking and sets
 * state to 1, and a reset message deactivates and clears tracking.
 */
internal object InactiveWaypointsHandler: (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        // Outside the boss, no message changes any state.
        if (!DungeonUtils.inBoss) return

        if (completedRegex.matches(event.value)) {
            val match = valueRegex.find(event.value) ?: return
            // Unparsable counts become 0, so if both fail, 0 equals 0 and the completion branch
            // below runs.
            val completed = match.groupValues[4].toIntOrNull() ?: 0
            val total = match.groupValues[5].toIntOrNull() ?: 0
            if (completed == 1) InactiveWaypoints.active = true
            // At full progress, such as 7 of 7, pending work is finished if any exists, otherwise
            // only active is set; the early return skips updating lastCompleted.
            if (completed == total) {
                if (InactiveWaypoints.hasPending)
                    InactiveWaypoints.finishPending()
                else
                    InactiveWaypoints.active = true
                return
            }
            when (match.groupValues[3]) {
                // the tracked step no longer matches the reported progress
                "" -> if (!InactiveWaypoints.isTracking || InactiveWaypoints.trackedCount != completed) InactiveWaypoints.active = true
                "" -> InactiveWaypoints.count++
                "" -> InactiveWaypoints.count += 1
            }
            // Reached only while progress is below the total.
            InactiveWaypoints.lastCompleted = completed
        }
        else if (startRegex.matches(event.value)) {
            InactiveWaypoints.active = true
            if (InactiveWaypoints.isTracking) InactiveWaypoints.flushPending()
        }
        else if (endRegex.matches(event.value)) {
            InactiveWaypoints.active = true
            InactiveWaypoints.resetTracking()
            InactiveWaypoints.state = 1
        }
        else if (resetRegex.matches(event.value)) {
            InactiveWaypoints.active = false
            InactiveWaypoints.clearTracking()
        }
    }

    private val completedRegex = Regex("")
    private val valueRegex = Regex("")
    private val startRegex = Regex("")
    private val endRegex = Regex("")
    private val resetRegex = Regex("")
}
