/*
 * On each server tick during phase P3 with an active sequence, counts how many SimonSays button
 * positions hold one particular block; once enough do, it records the sequence length in the
 * status and ends the sequence.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_2246

internal object SimonSaysTickHandler : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        if (DungeonUtils.currentPhase != M7Phases.P3 || !SimonSays.sequenceActive) return

        // Post-increment means the scan first runs when counter reaches 11, then on every later
        // tick until the reset below.
        if (SimonSays.counter++ > 10) {
            val shownButtons = SimonSays.buttons.count { pos ->
                SimonSays.mc.field_1687?.method_8320(pos)?.method_26204() == class_2246.field_10494
            }
            // Needs at least nine matching buttons; an unloaded world (null) counts none.
            if (shownButtons > 8) {
                val count = SimonSays.sequence.size
                SimonSays.status = u3bau3c0u3b2u3b4u3b3.ξτ("") + count + u3bau3c0u3b2u3b4u3b3.ξτ("")
                SimonSays.sequenceActive = false
                SimonSays.counter = 0
            }
        }
    }
}
