/*
 * Sends a party message whenever a chat packet fully matches KuudraUtils.otherRegex, but only
 * while FreshTools is enabled and the player is in Kuudra.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.partyMessage
import com.gartano.odin.utils.skyblock.KuudraUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object FreshToolsChatHandler : (ChatPacketEvent) -> Unit {


    override fun invoke(event: ChatPacketEvent) = with(FreshTools) {
        if (!FreshTools.enabled) return@with
        if (!KuudraUtils.inKuudra) return@with

        // Regex.matches needs the whole chat line to match, not just a substring.
        if (!KuudraUtils.otherRegex.matches(event.value)) return@with
        partyMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }
}
