/*
 * Builds the grid contents after a click. Only the clicked slot's stack is swapped for a new item,
 * renamed with a fixed decoded text. Every other slot returns its current stack unchanged.
 */
package com.gartano.odin.features.impl.boss.termsim

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_9334

internal class NumbersSimSlotClickLambda(private val slot: class_1735) : (class_1735) -> class_1799 {
    override fun invoke(it: class_1735): class_1799 {
        return if (it == slot) {
            // Keeping the old stack's count carries over the number that NumbersSimCreateLambda
            // stored as the count.
            class_1799(class_1802.field_8581, slot.method_7677().method_7947()).also { item ->
                item.method_57379(class_9334.field_49631, class_2561.method_43470(u3bau3c0u3b2u3b4u3b3.ξτ("")))
            }
        } else it.method_7677()
    }
}
