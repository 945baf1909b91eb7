/*
 * Turns each received class_2761 packet's comp_3219 value into TickTimers countdowns, only in
 * dungeons and outside boss. It sets a 40 tick start countdown before any room is opened and a 20
 * tick secret countdown afterwards.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2761

internal object TickTimersWorldTimeHandler : Function2<class_2761, PacketEvent.Receive, Unit> {

    override fun invoke(packet: class_2761, event: PacketEvent.Receive) {
        if (!LocationUtils.isOnIslands(Island.Dungeon) || DungeonUtils.inBoss) return

        // Before any room is opened a 40 tick cycle is tracked, afterwards a 20 tick one
        if (DungeonUtils.openRoomCount == 0) {
            // For example, a value of 95 gives 95 % 40 = 15, so startTickTime becomes 25.
            if (TickTimers.startHud.enabled) TickTimers.startTickTime = 40 - (packet.comp_3219() % 40).toInt()
        } else {
            if (TickTimers.secretHud.enabled) TickTimers.secretTickTime = 20 - (packet.comp_3219() % 20).toInt()
            // Reset to -1 whenever a room is open, even when the secret HUD is disabled.
            TickTimers.startTickTime = -1
        }
    }
}
