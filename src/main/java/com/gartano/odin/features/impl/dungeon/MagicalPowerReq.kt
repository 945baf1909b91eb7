/*
 * Singleton no-argument predicate that reads BetterPartyFinder.autoKickToggle afresh on every
 * call, so toggling it takes effect immediately.
 */
package com.gartano.odin.features.impl.dungeon

internal object MagicalPowerReq : () -> Boolean {
    override fun invoke(): Boolean = BetterPartyFinder.autoKickToggle
}
