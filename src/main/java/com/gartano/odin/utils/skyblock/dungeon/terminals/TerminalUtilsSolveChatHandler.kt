package com.gartano.odin.utils.skyblock.dungeon.terminals

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.TerminalEvent

import net.minecraft.class_310

internal object TerminalUtilsSolveChatHandler : (ChatPacketEvent) -> Unit {

    /**
     * Group 1 is the player name of 1 to 16 name characters; the count is one digit out of 7 or 8,
     * as in "(3/7)".
     */
    private val chatRegex = Regex("""^([a-zA-Z0-9_]{1,16}) (?:completed|activated) a (?:terminal|device)! \(\d/(?:7|8)\)$""")

    // Posts a solve event for the open terminal when the local player is the one named in the message
    override fun invoke(event: ChatPacketEvent) {
        chatRegex.find(event.value)?.let { result ->
            val playerNameFromMessage = result.groupValues[1]
            // With no player loaded or no terminal open, nothing is posted.
            if (playerNameFromMessage == class_310.method_1551().field_1724?.method_5477()?.string) TerminalUtils.currentHandler?.let { TerminalEvent.Solve(it).postAndCatch() }
        }
    }
}
