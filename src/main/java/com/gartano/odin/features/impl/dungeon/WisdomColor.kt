/*
 * Exposes BlessingDisplay's wisdom flag as a no-argument Boolean function object.
 */
package com.gartano.odin.features.impl.dungeon

internal object WisdomColor : () -> Boolean {
    /**
     * Reads the flag afresh on every call, so changes show immediately.
     */
    override fun invoke(): Boolean = BlessingDisplay.wisdom
}
