/*
 * Function object that returns the current value of PlayerDisplay.hideElements each time it is
 * invoked.
 */
package com.gartano.odin.features.impl.skyblock

internal object HideArmorProvider : () -> Boolean {
    override fun invoke(): Boolean = PlayerDisplay.hideElements
}
