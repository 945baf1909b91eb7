/*
 * Each server tick, counts down every dragon's timer, clears a spawning dragon's UUID once its
 * timer reaches zero, and advances the shared tick count.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent

object WitherDragonsTick : ((TickEvent.Server) -> Unit) {
    override fun invoke(event: TickEvent.Server) {
        WitherDragonsEnum.entries.forEach { dragon ->
            if (dragon.timeLeft > 0) dragon.timeLeft -= 1
            else if (dragon.state == WitherDragonState.SPAWNING) {
                // This repeats on every tick while the timer stays at zero and the state stays
                // SPAWNING.
                dragon.uuid = null
            }
        }
        WitherDragons.ticks++
    }
}
