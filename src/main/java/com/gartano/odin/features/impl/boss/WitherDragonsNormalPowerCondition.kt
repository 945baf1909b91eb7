package com.gartano.odin.features.impl.boss

/**
 * True only when both the priority toggle and its dropdown are enabled; either being off yields
 * false.
 */
internal object WitherDragonsNormalPowerCondition : () -> Boolean { override fun invoke(): Boolean = WitherDragons.dragonPriorityToggle && WitherDragons.dragonPriorityDropDown }
