/*
 * Gives the stack each slot shows after a click: the clicked slot gets the stack for the entry
 * next to current in RubixSim.order, and every other slot keeps its method_7677 result.
 */
package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1767
import net.minecraft.class_1799

internal class RubixSimSlotClick(
    private val slot: class_1735,
    private val button: Int,
    private val current: class_1767
) : (class_1735) -> class_1799 {

    override fun invoke(it: class_1735): class_1799 =
        if (it == slot) {
            if (button == 1) { // button 1 steps back through the order, anything else steps forward
                // Adding the size before the modulo keeps the index from going negative, so with
                // five entries index 0 wraps to (0 - 1 + 5) % 5 = 4.
                RubixSim.stackAt((RubixSim.order.indexOf(current) - 1 + RubixSim.order.size) % RubixSim.order.size)
            } else {
                // The last entry wraps back to index 0.
                RubixSim.stackAt((RubixSim.order.indexOf(current) + 1) % RubixSim.order.size)
            }
        } else {
            it.method_7677()
        }
}
