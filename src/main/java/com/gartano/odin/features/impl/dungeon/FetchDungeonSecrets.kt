/*
 * Requests a secret count for each dungeon player by name and stores each successful result as
 * that player's baseline on the client thread.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.network.hypixelapi.RequestUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal suspend fun fetchDungeonSecrets() {
    DungeonUtils.players.values.toList().forEach { player ->
        val name = player.name
        // A failed request is skipped, so any earlier baseline stored for that name stays.
        RequestUtils.fetchSecrets(name).onSuccess { value ->
            // Store the result on the client thread
            SecretsCounter.mc.execute {
                SecretsCounter.secretsBaseline[name] = value
            }
        }
    }
}
