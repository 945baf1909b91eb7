package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.network.hypixelapi.RequestUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonListener

internal suspend fun fetchDungeonSecrets() {
    DungeonListener.dungeonTeammates.toList().forEach { player ->
        val name = player.name
        RequestUtils.getSecrets(name).onSuccess { value ->
            // Store the result on the client thread
            SecretsCounter.mc.execute {
                secrets[name] = value
            }
        }
    }
}
