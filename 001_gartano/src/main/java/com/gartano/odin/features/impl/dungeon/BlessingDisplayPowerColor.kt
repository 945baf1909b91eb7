package com.gartano.odin.features.impl.dungeon

/**
 * Reads BlessingDisplay.power on every call, so later changes are always reflected.
 */
private object BlessingDisplayPowerColor : () -> Boolean {
    override fun invoke(): Boolean = BlessingDisplay.power
}
