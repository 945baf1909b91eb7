/*
 * Wraps BlessingDisplay.stone as a no-argument Boolean function, reading it on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal class BlessingStone : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.stone
}
