/*
 * Empties BetterPartyFinder.kickedList whenever this no-argument callback is invoked.
 */
package com.gartano.odin.features.impl.dungeon

internal object BetterPartyFinderClearKickedAction : Function0<Unit> {
    override fun invoke() {
        BetterPartyFinder.kickedList.clear()
    }
}
