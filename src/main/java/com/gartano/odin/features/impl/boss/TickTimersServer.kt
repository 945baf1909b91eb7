/*
 * Counts down the TickTimers HUD counters once per server tick while in dungeons. The start and
 * secret timers run outside the boss, and the Goldor and Storm timers run only inside it. Each
 * counter changes only while its HUD is enabled.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

internal object TickTimersServer : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        if (!DungeonUtils.inDungeons) return

        // Reloading at 0 and then decrementing in the same tick turns 0 into 39, so the counter
        // repeats 39..0 every 40 ticks.
        if (TickTimers.startTickTime == 0 && TickTimers.startHud.enabled) TickTimers.startTickTime = 2 * 20
        if (TickTimers.startTickTime >= 0 && TickTimers.startHud.enabled) TickTimers.startTickTime--

        if (TickTimers.secretTickTime == 0 && TickTimers.secretHud.enabled) {
            // Inside the boss the secret counter is not reloaded, so it falls to -1 and stops
            // there.
            if (!DungeonUtils.inBoss) {
                TickTimers.secretTickTime = 20
            }
        }

        if (TickTimers.secretTickTime >= 0 && TickTimers.secretHud.enabled) TickTimers.secretTickTime--

        if (!DungeonUtils.inBoss) return

        // The Goldor cycle of 60 ticks restarts only once goldorStartTime is at or below 0.
        if (TickTimers.goldorTickTime == 0 && TickTimers.goldorStartTime <= 0 && TickTimers.goldorHud.enabled) TickTimers.goldorTickTime = 3 * 20
        if (TickTimers.goldorStartTime >= 0 && TickTimers.goldorHud.enabled) TickTimers.goldorStartTime--
        if (TickTimers.goldorTickTime >= 0 && TickTimers.goldorHud.enabled) TickTimers.goldorTickTime--
        if (TickTimers.stormTickTime == 0 && TickTimers.stormHud.enabled) TickTimers.stormTickTime = 20
        // Storm repeats every 20 ticks, but the counters after it only fall to -1 and are never
        // reloaded here.
        if (TickTimers.stormTickTime >= 0 && TickTimers.stormHud.enabled) TickTimers.stormTickTime--
        if (TickTimers.necronTickTime >= 0 && TickTimers.necronHud.enabled) TickTimers.necronTickTime--
        if (TickTimers.outboundsTickTime >= 0 && TickTimers.outboundsHud.enabled) TickTimers.outboundsTickTime--
        if (TickTimers.pyTickTime >= 0 && TickTimers.pyHud.enabled) TickTimers.pyTickTime--
    }
}
