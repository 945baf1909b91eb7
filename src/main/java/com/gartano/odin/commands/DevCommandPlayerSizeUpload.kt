/*
 * Builds a player's size entry from its name, three scale values and a password, uploads it
 * through WebUtils and reports the result in chat.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.render.PlayerSize
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.network.WebUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Suspends during the upload, so callers must run it inside a coroutine.
 */
private suspend fun uploadPlayerSize(
    name: String,
    x: Float,
    y: Float,
    z: Float,
    password: String
) {
    val target = u3bau3c0u3b2u3b4u3b3.ξτ("")
    // The colour and the boolean flag are fixed here, so only the name, the scale values and the
    // password change from one upload to the next.
    val encodedData = PlayerSize.buildDevData(name, Colors.WHITE, x, y, z, false, u3bau3c0u3b2u3b4u3b3.ξτ(""), password)
    val result = WebUtils.upload(target, encodedData)
    // A failed upload shows its cause in chat
    modMessage(result.getOrElse { it.message }, error = result.isFailure)
}
