/*
 * Handles block-interact events during phase P3. It checks the clicked position against shared
 * SimonSays state, then either lets the click through with an optional sound or cancels it through
 * SimonSays.blockClick. A click on startPos advances the shared clickIndex, and clicks in the
 * button area are compared with sequence at that index. One event may pass through both checks,
 * and each check returns early once it blocks.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object SimonSaysOnBlockInteract : Function1<BlockInteractEvent, Unit> {

    override fun invoke(event: BlockInteractEvent) {
        if (DungeonUtils.currentPhase != M7Phases.P3) return

        if (event.pos == SimonSays.startPos && SimonSays.active && SimonSays.blockStartClicks) {
            val current = SimonSays.clickIndex
            // The counter grows on every start click, including one that is then blocked.
            SimonSays.clickIndex = current + 1

            // With startClicks 2, clicks at index 0 and 1 pass and the third is blocked unless
            // method_5715 returns true.
            if (current >= SimonSays.startClicks && SimonSays.mc.field_1724?.method_5715() == false) {
                if (SimonSays.soundOnBlockedStart) SimonSays.play(SimonSays.clickSound.invoke())
                SimonSays.blockClick(event)
                return
            }

            if (SimonSays.soundOnStart) SimonSays.play(SimonSays.clickSound.invoke())
        }

        // Only clicks inside the x = 110, y 120..123, z 92..95 area are handled below
        if (event.pos.method_10263() == 110 && event.pos.method_10264() in 120 until 124 && event.pos.method_10260() in 92 until 96) {
            // Status changes only when the clicked position, after method_10078, equals the last
            // sequence entry.
            if (SimonSays.trackProgress && SimonSays.sequence.isNotEmpty() && event.pos.method_10078() == SimonSays.sequence[SimonSays.sequence.size - 1])
                SimonSays.status = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${SimonSays.sequence.size}${u3bau3c0u3b2u3b4u3b3.ξτ("")}"

            // Once clickIndex passes the end of sequence, getOrNull gives null, so every click
            // counts as wrong. If field_1724 is null, nothing is blocked.
            if (SimonSays.blockWrongClicks && SimonSays.mc.field_1724?.method_5715() == false
                && event.pos.method_10078() != SimonSays.sequence.getOrNull(SimonSays.clickIndex)
            ) {
                if (SimonSays.soundOnBlockedClick) SimonSays.play(SimonSays.clickSound.invoke())
                SimonSays.blockClick(event)
                return
            }

            if (SimonSays.soundOnClick) SimonSays.play(SimonSays.clickSound.invoke())
        }
    }
}
