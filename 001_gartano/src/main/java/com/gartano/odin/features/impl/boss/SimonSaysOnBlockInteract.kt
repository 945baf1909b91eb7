package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockInteractEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import kotlin.jvm.internal.Lambda
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object SimonSaysOnBlockInteract : Lambda<Unit>(1), Function1<BlockInteractEvent, Unit> {

    override fun invoke(event: BlockInteractEvent) {
        if (DungeonUtils.currentPhase != M7Phases.P3) return

        if (event.pos == lastPos && isActive && SimonSays.isRunning) {
            val current = index
            index = current + 1

            if (current >= SimonSays.sequenceLength && SimonSays.mc.field_1724?.method_5715() == false) {
                if (SimonSays.shouldRecord) runAction(pendingAction.invoke())
                handleInteract(event)
                return
            }

            if (SimonSays.isArmed) runAction(pendingAction.invoke())
        }

        // Only clicks inside the x = 110, y 120..123, z 92..95 area are handled below
        if (event.pos.method_10263() == 110 && event.pos.method_10264() in 120 until 124 && event.pos.method_10260() in 92 until 96) {
            if (SimonSays.isSolving && sequence.isNotEmpty() && event.pos == sequence[sequence.size - 1])
                status = "${u3bau3c0u3b2u3b4u3b3.ξτ("")}${sequence.size}${u3bau3c0u3b2u3b4u3b3.ξτ("")}"

            if (SimonSays.shouldCheck && SimonSays.mc.field_1724?.method_5715() == false
                && event.pos.method_10078() != sequence.getOrNull(index)
            ) {
                if (SimonSays.isAdvancing) runAction(pendingAction.invoke())
                handleInteract(event)
                return
            }

            if (SimonSays.isWaiting) runAction(pendingAction.invoke())
        }
    }
}
