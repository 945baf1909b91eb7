/*
 * Maps each slot to a stack: the slot given at construction yields thisWith with a component set,
 * and every other slot yields its own stack.
 */
package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_9334

class StartsWithSimSlotMapper(private val slot: class_1735, private val thisWith: class_1799): (class_1735) -> class_1799 {
    override fun invoke(it: class_1735): class_1799 {
        // The clicked item gets the enchantment glint
        return if (it == slot) thisWith.apply {
            // apply changes thisWith itself and returns it, so the stored stack keeps this
            // component after the first match.
            method_57379(class_9334.field_49641, true)
        } else it.method_7677()
    }
}
