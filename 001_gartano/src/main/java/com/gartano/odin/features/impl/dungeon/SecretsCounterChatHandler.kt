package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener

object SecretsCounterChatHandler : (ChatPacketEvent) -> Unit {

    override operator fun invoke(event: ChatPacketEvent) {
        if (secretRegex.containsMatchIn(event.message)) {
            scheduleAction(30) { HUDManager.elements.getElement<SecretsCounterHUD>()?.increment() }
        }

        if (completeRegex.containsMatchIn(event.message) && SecretsCounter.enabled && !isCounting) {
            val teammates = DungeonListener.dungeonTeammates.toList().takeIf { it.isNotEmpty() } ?: return
            isCounting = true
            scheduleAction(10) { if (isCounting) SecretsCounter.active = true }
        }
    }
}
