/*
 * Tracks a dungeon queue from chat: a start message marks it active with a deadline and party
 * flag, an end message schedules a requeue unless skipped, and join or leave messages while queued
 * send one chat line instead.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.scheduleTask
import com.gartano.odin.utils.sendChat
import com.gartano.odin.utils.skyblock.PartyUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal val dungeonQueueListener: (ChatPacketEvent) -> Unit = listen@{ event ->
    if (DungeonQueue.isInQueue) {
        if (event.value.matches(DungeonQueue.queueJoinRegex) || event.value.matches(DungeonQueue.queueLeaveRegex)) {
            sendChat(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@listen
        }
    }
    if (event.value.matches(DungeonQueue.queueStartRegex)) {
        // Deadline is 30,000 ms ahead, so a start at 1,000 gives 31,000.
        DungeonQueue.queueEnd = System.currentTimeMillis() + 30 * 1000
        DungeonQueue.isInQueue = true
        // Party state is taken once, at queue start.
        DungeonQueue.isInParty = PartyUtils.members.isNotEmpty()
    } else if (DungeonQueue.isInQueue && event.value.matches(DungeonQueue.queueEndRegex)) {
        // A pending skip is consumed here and suppresses this one requeue
        if (DungeonQueue.skipRequeue.also { DungeonQueue.skipRequeue = false }) return@listen
        scheduleTask(DungeonQueue.requeueDelay * 20) { DungeonQueue.requeue() }
    }
}
