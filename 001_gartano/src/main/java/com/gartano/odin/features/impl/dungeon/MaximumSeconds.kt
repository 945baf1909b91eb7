package com.gartano.odin.features.impl.dungeon

/**
 * Same check as MagicalPowerReq: true only while autoKickToggle is on.
 */
private object MaximumSeconds : () -> Boolean {
    override fun invoke(): Boolean = BetterPartyFinder.autoKickToggle
}
