/*
 * Fetches a player's stats by name and reports their catacombs level and profile in chat, or an
 * error.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.network.hypixelapi.RequestUtils

suspend fun cataCommandRequest(name: String) {
    val result = RequestUtils.fetch(name)
    // A successful result with the name Unknown still means no profile, so it is checked before
    // printing.
    result.fold(
        onSuccess = { stats ->
            if(stats.mName == "Unknown") return@fold modMessage("This player has no hypixel profile!", error = true)
            modMessage("${stats.mName} is level ${stats.cataLevel} on profile ${stats.shortProfileName}")
        },
        onFailure = { e ->
            modMessage("§cAn error occurred running this command: ${e.message}", error = true)
        }
    )
}
