/*
 * Supplies PlayerDisplay.hideElements as a zero-argument Boolean function, reading its current
 * value on each call.
 */
package com.gartano.odin.features.impl.skyblock

internal object PlayerDisplayHideHearts : () -> Boolean {
    override fun invoke() = PlayerDisplay.hideElements
}
