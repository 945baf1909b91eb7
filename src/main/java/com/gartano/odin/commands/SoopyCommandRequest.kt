/*
 * Builds a URL from the command and player, fetches it, and shows the response or the failure
 * message as a mod message.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.network.WebUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal suspend fun runSoopyCommand(command: String, player: Any?) {
    // A null player is appended as the text null.
    val url = u3bau3c0u3b2u3b4u3b3.ξτ("") + command + u3bau3c0u3b2u3b4u3b3.ξτ("") + player
    WebUtils.fetch(url).fold({ res ->
        modMessage(res)
    }, { err ->
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + err.message)
    })
}
