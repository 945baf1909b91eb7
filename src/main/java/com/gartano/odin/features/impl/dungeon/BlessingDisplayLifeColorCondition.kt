package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.life on every call, so later changes are always reflected.
 */
internal object BlessingDisplayLifeColorCondition : () -> Boolean {
    /**
     * Dependency of lifeColor; true while the life blessing is shown.
     */
    override fun invoke(): Boolean = BlessingDisplay.life
}
