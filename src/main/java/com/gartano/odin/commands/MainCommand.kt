/*
 * Creates one Commodore command from two ξτ results and MainCommandLambda, exposed read-only
 * through mainCommand.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.Commodore
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

private val mainCommandInstance = Commodore(u3bau3c0u3b2u3b4u3b3.ξτ(""),
    u3bau3c0u3b2u3b4u3b3.ξτ(""), MainCommandLambda)

val mainCommand get() = mainCommandInstance
