package com.gartano.odin.features.impl.boss

/**
 * Same result as normalPower: the dropdown is read only when the toggle is on, otherwise false.
 */
internal object WitherDragonsPaulBuffCondition : () -> Boolean { override fun invoke(): Boolean = if (WitherDragons.dragonPriorityToggle) WitherDragons.dragonPriorityDropDown else false }
