/*
 * Reacts to incoming chat packets while the dungeon is in phase P3 and the arrows device feature
 * is on and not yet complete, sending a chat message when the name captured from
 * ArrowsDevice.pattern equals the local player's name.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import com.gartano.odin.utils.sendChat
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object ArrowsDeviceChatListener : (ChatPacketEvent) -> Unit {

    override fun invoke(event: ChatPacketEvent) {
        if (DungeonUtils.currentPhase != M7Phases.P3 || !ArrowsDevice.enabled || ArrowsDevice.isComplete) return

        val usernameRegex = ArrowsDevice.pattern
        val matchResult = usernameRegex.find(event.value)
        // Capture group 1 holds the name; with no regex match this is null.
        val username = matchResult?.groupValues?.get(1)
        val playerUsername = ArrowsDevice.mc.field_1724?.method_5477()?.string

        // A mismatch between the captured and local names stops here.
        if (username != playerUsername) return

        sendChat(
            u3bau3c0u3b2u3b4u3b3.`ξτ`("")
        )
    }
}
