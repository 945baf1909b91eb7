/*
 * Callable condition that returns WitherDragons.dragonTimerDropDown as it is, with no other check.
 */
package com.gartano.odin.features.impl.boss

object WitherDragonsHudCondition : () -> Boolean {
    override fun invoke(): Boolean = WitherDragons.dragonTimerDropDown
}
