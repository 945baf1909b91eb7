/*
 * Exposes the dragon priority toggle as a no-argument Boolean function object.
 */
package com.gartano.odin.features.impl.boss

internal object WitherDragonsPriorityCondition : () -> Boolean {

    override fun invoke(): Boolean = WitherDragons.dragonPriorityToggle

}
