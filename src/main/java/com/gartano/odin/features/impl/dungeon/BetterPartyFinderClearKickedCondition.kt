/*
 * A no-argument predicate that is true only when BetterPartyFinder.autoKickToggle and kickCache
 * are both set.
 */
package com.gartano.odin.features.impl.dungeon

internal object BetterPartyFinderClearKickedCondition : Function0<Boolean> {
    override fun invoke(): Boolean = BetterPartyFinder.autoKickToggle && BetterPartyFinder.kickCache
}
