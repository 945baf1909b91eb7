/*
 * Wraps BlessingDisplay.power as a no-argument Boolean function, re-read on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object BlessingDisplayPowerColor : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.power
}
