/*
 * On each server tick, adds 50 to TerminalTimes.elapsedTime while isInTerminal holds and
 * isComplete does not, so the total counts elapsed milliseconds and then stops growing.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent

object TerminalTimesTickHandler : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        if (TerminalTimes.isInTerminal() && !TerminalTimes.isComplete()) {
            // one server tick lasts 50 ms
            TerminalTimes.elapsedTime += 50
        }
    }
}
