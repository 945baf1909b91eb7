/*
 * Wraps PlayerDisplay.hideElements as a no-argument Boolean function that reads its current value
 * on each call.
 */
package com.gartano.odin.features.impl.skyblock

internal object PlayerDisplayHideFood2 : () -> Boolean {
    override fun invoke(): Boolean = PlayerDisplay.hideElements
}
