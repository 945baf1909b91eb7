/*
 * Same test as SoloDebuffCondition: true only when dragonPriorityToggle and dragonPriorityDropDown
 * are both true.
 */
package com.gartano.odin.features.impl.boss

internal object SoloDebuffOnAllCondition : () -> Boolean {
    override fun invoke() = WitherDragons.dragonPriorityToggle && WitherDragons.dragonPriorityDropDown
}
