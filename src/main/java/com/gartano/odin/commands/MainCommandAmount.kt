/*
 * Passes amount to setAmount, or 64 when it is null, with sendToServer set to true.
 */
package com.gartano.odin.commands

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

val mainCommandAmount: (Int?) -> Unit = { amount ->
    setAmount(amount ?: 64, u3bau3c0u3b2u3b4u3b3.ξτ(""), u3bau3c0u3b2u3b4u3b3.ξτ(""), sendToServer = true)
}
