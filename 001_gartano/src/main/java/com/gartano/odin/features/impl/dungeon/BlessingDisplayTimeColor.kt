package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.time afresh per call, so later changes to it show immediately.
 */
private object BlessingDisplayTimeColor : () -> Boolean {
    override fun invoke(): Boolean {
        return BlessingDisplay.time
    }
}
