/*
 * On each server tick inside a dungeon, advances MageBeam's shared tick count, then passes the
 * player's position to every beam in MageBeam.beams.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils

internal object MageBeamTick : (TickEvent.Server) -> Unit { override fun invoke(event: TickEvent.Server) {
        if (!LocationUtils.isOnIslands(Island.Dungeon)) return
        // Incremented before the null checks, so ticks count even without a player.
        MageBeam.tickCount++
        val player = MageBeam.mc.field_1724 ?: return

        val playerPos = player.method_73189() ?: return
        for (data in MageBeam.beams) {
            data.update(playerPos)
        }
    } }
