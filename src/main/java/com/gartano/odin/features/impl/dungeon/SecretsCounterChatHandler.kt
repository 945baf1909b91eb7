/*
 * Handles each chat packet: a secret-found message bumps the secrets HUD counter after a delay,
 * and a completion message, when enabled, not already counting and with known teammates, begins
 * counting.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.clickgui.HudManager
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.scheduleTask
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

object SecretsCounterChatHandler : (ChatPacketEvent) -> Unit {

    override operator fun invoke(event: ChatPacketEvent) {
        if (SecretsCounter.secretRegex.containsMatchIn(event.value)) {
            scheduleTask(30) { HudManager.elements.getElement<SecretsCounterHUD>()?.increment() }
        }

        if (SecretsCounter.completeRegex.containsMatchIn(event.value) && SecretsCounter.enabled && !SecretsCounter.isCounting) {
            // With no known players this returns before isCounting is set.
            val teammates = DungeonUtils.players.values.toList().takeIf { it.isNotEmpty() } ?: return
            SecretsCounter.isCounting = true
            // Becomes active only if counting is still on once the delay ends.
            scheduleTask(10) { if (SecretsCounter.isCounting) SecretsCounter.active = true }
        }
    }
}
