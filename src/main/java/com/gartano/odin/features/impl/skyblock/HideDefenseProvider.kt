/*
 * Function object that returns the current value of PlayerDisplay.hideActionBar each time it is
 * invoked.
 */
package com.gartano.odin.features.impl.skyblock

internal object HideDefenseProvider : () -> Boolean {
    override fun invoke(): Boolean = PlayerDisplay.hideActionBar
}
