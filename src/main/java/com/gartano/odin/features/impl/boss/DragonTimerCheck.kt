/*
 * Yields true only when WitherDragons' dragonTimer and dragonTimerDropDown are both true.
 */
package com.gartano.odin.features.impl.boss

internal object DragonTimerCheck : () -> Boolean {
    override fun invoke() = WitherDragons.dragonTimer && WitherDragons.dragonTimerDropDown
}
