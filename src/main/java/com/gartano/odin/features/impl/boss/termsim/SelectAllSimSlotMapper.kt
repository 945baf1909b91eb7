/*
 * Turns a slot into its item stack and sets one component to true only on the stack of the slot
 * given at construction.
 */
package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_9334

internal class SelectAllSimSlotMapper(private val slot: class_1735) : (class_1735) -> class_1799 {
    /**
     * All other slots return their stack untouched.
     */
    override fun invoke(it: class_1735): class_1799 {
        // The clicked slot's stack gets a forced enchantment glint
        return if (it == slot) slot.method_7677().apply {
            method_57379(class_9334.field_49641, true)
        } else it.method_7677()
    }
}
