/*
 * Wraps BlessingDisplay.power as a function, reading its current value on each call.
 */
package com.gartano.odin.features.impl.dungeon

internal object BlessingDisplayPower : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.power
}
