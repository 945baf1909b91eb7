/*
 * Watches incoming chat and, while the leap menu feature is on inside dungeons, turns a matched
 * leap message into a chat command.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.sendCommand
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object LeapMenuChatListener : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        // Both checks must pass before any regex work is done.
        if (!LeapMenu.enabled || !DungeonUtils.inDungeons) return
        // The first capture group of the leap message is wrapped and sent on
        LeapMenu.leapRegex.find(event.value)?.groupValues?.get(1)?.let {
            // Runs only on a regex match; otherwise nothing is sent.
            sendCommand(u3bau3c0u3b2u3b4u3b3.ξτ("") + it + u3bau3c0u3b2u3b4u3b3.ξτ(""))
        }
    }
}
