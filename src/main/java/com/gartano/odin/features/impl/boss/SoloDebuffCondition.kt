/*
 * Zero-argument Boolean predicate that is true only when both WitherDragons dragonPriority flags
 * are set.
 */
package com.gartano.odin.features.impl.boss

internal object SoloDebuffCondition : () -> Boolean {
    override fun invoke() = WitherDragons.dragonPriorityToggle && WitherDragons.dragonPriorityDropDown
}
