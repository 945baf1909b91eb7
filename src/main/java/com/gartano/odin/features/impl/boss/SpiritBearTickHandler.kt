/*
 * Counts the shared SpiritBear countdown down by one each server tick, never below zero.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent

object SpiritBearTickHandler : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        if (SpiritBear.remainingTicks > 0) {
            SpiritBear.remainingTicks -= 1
        }
    }
}
