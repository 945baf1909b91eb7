/*
 * Wraps BlessingDisplay.wisdom in a zero-argument function that returns its current value on every
 * call.
 */
package com.gartano.odin.features.impl.dungeon

internal object BlessingDisplayWisdom : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.wisdom
}
