/*
 * Uploads a JSON body built from a name read off the client plus PlayerSize's color, three scales,
 * enabled flag and passcode, then shows the reply in chat; getOrNull turns a failed upload into
 * null before modMessage.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.network.WebUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

// Posts the current size settings, shows the reply in chat, then waits out the cooldown.
suspend fun sendDevDataBody() = PlayerSize.mc.method_1548().method_1676().let { name ->
    modMessage(
        WebUtils.upload(
            url = u3bau3c0u3b2u3b4u3b3.ξτ(""),
            json = PlayerSize.buildDevData(
                name,
                PlayerSize.color,
                PlayerSize.scaleX,
                PlayerSize.scaleY,
                PlayerSize.scaleZ,
                PlayerSize.enabled,
                u3bau3c0u3b2u3b4u3b3.ξτ(""),
                PlayerSize.passcode
            )
        ).getOrNull()
    )
    // This runs only after the reply is shown, so the suspend function returns once PlayerSize's
    // cooldown ends.
    PlayerSize.awaitCooldown()
}
