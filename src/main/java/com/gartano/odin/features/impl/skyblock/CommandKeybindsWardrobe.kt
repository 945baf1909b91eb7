/*
 * Works as a no-argument function: invoking it sends one command, only when CommandKeybinds is
 * enabled and the player is in Skyblock.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.sendCommand
import com.gartano.odin.utils.skyblock.LocationUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object CommandKeybindsWardrobe : () -> Unit {
    override fun invoke() {
        // Otherwise the call returns without sending anything.
        if (CommandKeybinds.enabled && LocationUtils.isInSkyblock) {
            sendCommand(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
    }
}
