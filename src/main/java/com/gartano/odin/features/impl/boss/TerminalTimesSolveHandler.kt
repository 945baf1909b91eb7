/*
 * Records how long a terminal took to solve in a personal-best tracker, using the simulator's
 * tracker while the simulator screen is open and the regular one otherwise.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.features.impl.boss.termsim.TermSimGUI

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Acts as a function over solve events, with invoke delegated to the lambda.
 */
internal object TerminalTimesSolveHandler : (TerminalEvent.Solve) -> Unit by { event ->
    with(TerminalTimes) {
        // Solves inside the terminal simulator are tracked separately from real ones
        val pb = if (mc.field_1755 is TermSimGUI) TerminalSimulator.personalBest else personalBest
        // Elapsed seconds come from the handler's start time, for example 4500 ms minus 1000 ms
        // gives 3.5f.
        pb.time(
            event.handler.type.displayName,
            (System.currentTimeMillis() - event.handler.startTime) / 1000f,
            u3bau3c0u3b2u3b4u3b3.ξτ(""),
            "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${event.handler.type.title}${if (mc.field_1755 is TermSimGUI) u3bau3c0u3b2u3b4u3b3.ξτ("") else u3bau3c0u3b2u3b4u3b3.ξτ("")}${u3bau3c0u3b2u3b4u3b3.ξτ("")}",
            shouldSend
        )
    }
}
