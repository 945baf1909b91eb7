/*
 * Supplies PlayerDisplay.hideActionBar as a zero-argument Boolean function, reading its current
 * value on each call.
 */
package com.gartano.odin.features.impl.skyblock

internal object PlayerDisplayHideMana : () -> Boolean {
    override fun invoke(): Boolean = PlayerDisplay.hideActionBar
}
