/*
 * Applies an optional amount through setAmount and also sends it to the server.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

val AmountCommand: (Int?) -> Unit = {
    setAmount(
        amount = it ?: 16,
        message = u3bau3c0u3b2u3b4u3b3.ξτ(""),
        feedback = u3bau3c0u3b2u3b4u3b3.ξτ(""),
        sendToServer = true
    )
}
