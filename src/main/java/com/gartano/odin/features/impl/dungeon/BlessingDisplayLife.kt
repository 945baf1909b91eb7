/*
 * Exposes BlessingDisplay.life as a no-argument Boolean function, reading the property again on
 * each call.
 */
package com.gartano.odin.features.impl.dungeon

internal object BlessingDisplayLife : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.life
}
