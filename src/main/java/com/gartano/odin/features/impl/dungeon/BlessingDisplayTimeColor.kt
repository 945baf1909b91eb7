/*
 * Wraps BlessingDisplay.time as a no-argument function that returns it when invoked.
 */
package com.gartano.odin.features.impl.dungeon

internal object BlessingDisplayTimeColor : () -> Boolean {
    override fun invoke(): Boolean {
        return BlessingDisplay.time
    }
}
