/*
 * Callable condition that is true only when WitherDragons' dragonPriorityToggle and
 * dragonPriorityDropDown are both true.
 */
package com.gartano.odin.features.impl.boss

object WitherDragonsEasyPower2 : () -> Boolean {
    override fun invoke(): Boolean = WitherDragons.dragonPriorityToggle && WitherDragons.dragonPriorityDropDown
}
