/*
 * Predicate identical to InformKickedLambda's, returning the current BetterPartyFinder
 * autoKickToggle value.
 */
package com.gartano.odin.features.impl.dungeon

internal object KickCacheLambda : () -> Boolean {
    override fun invoke() = BetterPartyFinder.autoKickToggle
}
