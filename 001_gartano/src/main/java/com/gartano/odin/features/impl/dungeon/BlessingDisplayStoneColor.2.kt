package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.stone on each call, so callers always see its current value.
 */
private object BlessingDisplayStoneColor : () -> Boolean {
    override fun invoke(): Boolean {
        return BlessingDisplay.stone
    }
}
