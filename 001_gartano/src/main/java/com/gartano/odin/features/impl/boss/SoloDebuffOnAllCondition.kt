package com.gartano.odin.features.impl.boss

/**
 * Same check as SoloDebuffCondition, so both report the same result whenever they run.
 */
private object SoloDebuffOnAllCondition : () -> Boolean {
    override fun invoke() = WitherDragons.dragonPriorityToggle && WitherDragons.dragonPriorityDropDown
}
