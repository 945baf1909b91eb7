/*
 * Builds the starting item stack for each slot of a simulated grid by taking numbers in order from
 * the list passed in. A slot in rows 1-2 and columns 1-7 takes the next number and uses it as both
 * the stack count and the display name. Any other slot gets NumbersSim.EMPTY_STACK.
 */
package com.gartano.odin.features.impl.boss.termsim

import kotlin.math.floor
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_9334

internal class NumbersSimCreateLambda(private val used: MutableList<Int>) : (class_1735) -> class_1799 {
    override fun invoke(slot: class_1735): class_1799 {
        // Only the inner 7x2 area (rows 1-2, columns 1-7) gets numbered panes
        val row = floor(slot.field_7874 / 9f)
        if (row in 1f..2f) {
            val column = slot.field_7874 % 9
            if (column in 1..7) {
                // first() reads the number before removeFirst() takes it away, so the count and
                // the name match. An empty list throws NoSuchElementException, so the list needs
                // one entry for each numbered slot built.
                return class_1799(class_1802.field_8879, used.first())
                    .also { s ->
                        s.method_57379(
                            class_9334.field_49631,
                            class_2561.method_43470(u3bau3c0u3b2u3b4u3b3.ξτ("") + used.removeFirst())
                        )
                    }
            }
        }
        return NumbersSim.EMPTY_STACK
    }
}
