/*
 * Supplies a no-argument predicate that reads BetterPartyFinder's autoKickToggle afresh on each
 * call.
 */
package com.gartano.odin.features.impl.dungeon

internal object InformKickedLambda : () -> Boolean {
    override fun invoke() = BetterPartyFinder.autoKickToggle
}
