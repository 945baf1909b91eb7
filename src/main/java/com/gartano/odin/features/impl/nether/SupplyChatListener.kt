package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.ChatManager
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.KuudraUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object SupplyChatListener : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        if (!KuudraUtils.inKuudra || !SupplyHelper.enabled) return


        // Start detection
        if (SupplyHelper.startRegex.matches(event.value)) {
            SupplyHelper.startTime = System.currentTimeMillis()
            return
        }


        // Only parse if the message is a supply progress message
        if (!SupplyHelper.progressRegex.matches(event.value)) return


        // Ensure we are in PHASE 1
        if (KuudraUtils.phase != 1) return


        val match = SupplyHelper.progressRegex.find(event.value)?.destructured ?: return
        val (player, currentSupplies, totalSupplies) = match
        val timeTook = formatDuration(System.currentTimeMillis() - SupplyHelper.startTime)


        // Send a new message combining elapsed time and update text
        modMessage(
            u3bau3c0u3b2u3b4u3b3.ξτ("") + player + u3bau3c0u3b2u3b4u3b3.ξτ("") + timeTook +
                u3bau3c0u3b2u3b4u3b3.ξτ("") + currentSupplies + u3bau3c0u3b2u3b4u3b3.ξτ("") +
                totalSupplies + u3bau3c0u3b2u3b4u3b3.ξτ(""),
            u3bau3c0u3b2u3b4u3b3.ξτ("")
        )


        // Cancel the original chat message
        ChatManager.cancelMessage(event)
    }
}
