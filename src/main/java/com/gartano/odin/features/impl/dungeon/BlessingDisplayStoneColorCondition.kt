package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.stone on each call, so callers always see its current value.
 */
internal object BlessingDisplayStoneColorCondition : () -> Boolean {
    /**
     * Dependency of stoneColor; false while the stone blessing is off.
     */
    override fun invoke(): Boolean {
        return BlessingDisplay.stone
    }
}
