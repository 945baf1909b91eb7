package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.life on every call, so later changes are always reflected.
 */
private object BlessingDisplayLifeColor : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.life
}
