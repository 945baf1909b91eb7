package com.gartano.odin.utils.network.hypixelapi

import com.gartano.odin.utils.network.WebUtils
import java.net.URLEncoder

/**
 * Requests to the mod's API, whose address is the system property "odin.apiUrl" (e.g. http://127.0.0.1:8080).
 */
object RequestUtils {
    private suspend fun get(path: String, player: String): Result<String> {
        // The property is read on every call, so setting it later takes effect.
        val base = System.getProperty("odin.apiUrl") ?: return Result.failure(IllegalStateException("No API address set (odin.apiUrl)"))
        // URLEncoder writes spaces as +, which is replaced with %20 so the name fits a path
        // segment.
        return WebUtils.fetch("$base/$path/${URLEncoder.encode(player, Charsets.UTF_8).replace("+", "%20")}")
    }

    /** The dungeon stats of the player with this name. */
    suspend fun fetch(name: String): Result<HypixelData.PlayerInfo> =
        get("player", name).mapCatching { WebUtils.gson.fromJson(it, HypixelData.PlayerInfo::class.java) }

    /** The secrets the player (name or UUID) has found in total. */
    suspend fun fetchSecrets(player: String): Result<Long> = get("secrets", player).mapCatching { it.trim().toLong() }
}
