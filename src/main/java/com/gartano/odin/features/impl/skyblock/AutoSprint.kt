/*
 * Declares a singleton Module whose name and description both come from ξτ.
 */
package com.gartano.odin.features.impl.skyblock

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import com.gartano.odin.features.Module

object AutoSprint : Module(
    u3bau3c0u3b2u3b4u3b3.ξτ(""),
    description = u3bau3c0u3b2u3b4u3b3.ξτ("")
)
