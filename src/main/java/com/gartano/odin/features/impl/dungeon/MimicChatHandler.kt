/*
 * Calls Mimic.mimicKilled when a chat message's entire text matches Mimic.mimicRegex, and ignores
 * all other messages.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent

object MimicChatHandler : (ChatPacketEvent) -> Unit {

    override fun invoke(event: ChatPacketEvent) {
        if (Mimic.mimicRegex.matches(event.value)) Mimic.mimicKilled()
    }
}
