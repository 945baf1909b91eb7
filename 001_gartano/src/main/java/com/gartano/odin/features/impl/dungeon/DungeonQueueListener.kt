package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

private val listen = ChatPacketEvent.register { event ->
    if (inQueue) {
        if (event.message.matches(queueJoinRegex) || event.message.matches(queueLeaveRegex)) {
            sendChat(u3bau3c0u3b2u3b4u3b3.ξτ(""))
            return@register
        }
    }
    if (event.message.matches(queueStartRegex)) {
        queueEnd = System.currentTimeMillis() + 30 * 1000
    } else if (inQueue && event.message.matches(queueEndRegex)) {
        // A pending skip is consumed here and suppresses this one requeue
        if (skipRequeue.also { skipRequeue = false }) return@register
        runIn(requeueDelay * 20) { requeue() }
    }
}
