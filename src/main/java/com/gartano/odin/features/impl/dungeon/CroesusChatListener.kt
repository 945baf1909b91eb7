/*
 * Counts chat messages matching Croesus.bossRegex while in the dungeon boss area, and sends a chat
 * message once the count exceeds Croesus.maxCounter.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.utils.sendChat
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object CroesusChatListener : (ChatPacketEvent) -> Unit {

    override operator fun invoke(event: ChatPacketEvent) {
        val inBossRoom = DungeonUtils.inBoss
        if (inBossRoom) {
            if (Croesus.bossRegex.matches(event.value)) {
                Croesus.counter = Croesus.counter + 1
                // Nothing here resets the counter, so with maxCounter 3, the fourth match and
                // every later one each send.
                if (Croesus.counter > Croesus.maxCounter) {
                    sendChat(u3bau3c0u3b2u3b4u3b3.ξτ(""))
                }
            }
        }
    }
}
