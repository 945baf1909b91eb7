package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.sendCommand
import com.gartano.odin.utils.skyblock.LocationUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object CommandKeybindsDhub : () -> Unit {
    // Sends the command only while the feature is enabled and the player is in SkyBlock.
    private fun checkAndSend() {
        if (!CommandKeybinds.enabled || !LocationUtils.isInSkyblock) return
        sendCommand(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }

    override fun invoke() = checkAndSend()
}
