package com.gartano.odin.features.impl.dungeon

import kotlin.jvm.internal.Lambda

internal object BetterPartyFinderAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Clears every entry in kickedList at once, not just one player.
        BetterPartyFinder.kickedList.clear()
    }
}
