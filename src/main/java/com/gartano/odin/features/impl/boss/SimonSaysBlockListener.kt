/*
 * Follows block updates during phase P3 to drive the shared SimonSays state. A matching block at
 * startPos resets and activates it, blocks at x 111 add positions to the sequence, and blocks at x
 * 110 advance clickIndex or reset. Other events outside y 120 to 123 and z 92 to 95 are dropped.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_2246
import net.minecraft.class_2741

internal object SimonSaysBlockListener : (BlockUpdateEvent) -> Unit {

    override fun invoke(event: BlockUpdateEvent) {
        if (DungeonUtils.currentPhase != M7Phases.P3) return
        // Checked before the area filter, so it applies wherever startPos lies.
        if (event.pos == SimonSays.startPos && event.state.method_26204() == class_2246.field_10494 && event.state.method_11654(class_2741.field_12484)) {
            SimonSays.reset()
            SimonSays.active = true
            return
        }
        // Only blocks inside the device area are of interest
        if (event.pos.method_10264() !in 120..123 || event.pos.method_10260() !in 92..95) return
        when (event.pos.method_10263()) {
            110 -> {
                if (event.state.method_26204() == class_2246.field_10124) {
                    val world = SimonSays.mc.field_1687 ?: return
                    val count = SimonSays.buttons.count { world.method_8320(it)?.method_26215() == true }
                    // More than eight buttons passing the state check resets the state.
                    if (count > 8) SimonSays.reset()
                    return
                }
                if (event.state.method_26204() == class_2246.field_10494 && event.state.method_11654(class_2741.field_12484)) {
                    // A position missing from the sequence makes indexOf return -1, so clickIndex
                    // becomes 0. A hit at index 2 gives 3, and reaching the sequence size ends the
                    // run.
                    SimonSays.clickIndex = SimonSays.sequence.indexOf(event.pos.method_10078()) + 1
                    if (SimonSays.clickIndex >= SimonSays.sequence.size) {
                        SimonSays.reset()
                        SimonSays.active = false
                    }
                }
            }
            111 -> {
                // Only a change from one block type to another at a new position counts, so
                // repeated updates cannot add duplicates.
                if (event.oldState.method_26204() != class_2246.field_10540 || event.state.method_26204() != class_2246.field_10174 || SimonSays.sequence.contains(event.pos)) return
                SimonSays.sequence.add(event.pos.method_10062())
                SimonSays.clickIndex = 0
                // Positions are recorded even while inactive, but status and reordering apply only
                // once active.
                if (!SimonSays.active) return
                SimonSays.status = when (SimonSays.sequence.size) {
                    2 -> u3bau3c0u3b2u3b4u3b3.ξτ("")
                    3 -> u3bau3c0u3b2u3b4u3b3.ξτ("")
                    else -> return
                }
                // With two entries the order is swapped. With three, the middle entry at index 1
                // is removed.
                when (SimonSays.sequence.size) {
                    2 -> SimonSays.sequence.reverse()
                    3 -> SimonSays.sequence.removeAt(SimonSays.sequence.lastIndex - 1)
                }
            }
        }
    }

}
