/*
 * Turns each teammate's fetched secret count into a gain over their recorded baseline, clamped at
 * zero, and passes the name-to-gain map to the display.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.network.hypixelapi.RequestUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.fetchAndDisplaySecrets(teammates: List<DungeonPlayer>) {
    val secretsDelta = mutableMapOf<String, Long?>()

    for (player in teammates) {
        val baseSecrets = SecretsCounter.secretsBaseline[player.name]
        // If the fetch fails, the player gets no entry in the map at all.
        val secrets = RequestUtils.fetchSecrets(player.uuid)

        // Players without a recorded baseline still get an entry, with no delta
        secrets.onSuccess { secrets ->
            secretsDelta[player.name] = baseSecrets?.let { maxOf(secrets - it, 0L) }
        }
    }

    // The display call is handed to mc.execute instead of running directly in the coroutine.
    SecretsCounter.mc.execute {
        SecretsCounter.display(teammates, secretsDelta)
    }
}
