/*
 * Handles each incoming chat packet with two independent checks: a matching mana drain message
 * sends the captured mana amount and a nearby player count through sendMessage, and a matching
 * command trigger runs a configured command after a delay.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.scheduleTask
import com.gartano.odin.utils.sendCommand
import com.gartano.odin.utils.sendMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object MiscChatHandler : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        if (Misc.announceManaDrain) {
            val match = Misc.manaDrainRegex.find(event.value)
            if (match != null) {
                val mana: String? = match.groupValues.getOrNull(1)
                if (mana != null) {
                    // Real players close by: within 7 blocks and holding a version 4 UUID
                    val players = Misc.mc.field_1687?.method_18456()?.filter { player ->
                        player.method_5858(Misc.mc.field_1724 ?: return) < 49.0 && player.method_5667().version() == 4
                    } ?: return
                    val size: Int = players.size
                    sendMessage(
                        u3bau3c0u3b2u3b4u3b3.ξτ("") + mana + u3bau3c0u3b2u3b4u3b3.ξτ("") + size + u3bau3c0u3b2u3b4u3b3.ξτ("")
                    )
                }
            }
        }
        // Unlike find above, matches requires the whole message to fit commandRegex.
        if (Misc.autoCommand && Misc.commandRegex.matches(event.value)) {
            scheduleTask(Misc.delay) {
                sendCommand(Misc.command)
            }
        }
    }
}
