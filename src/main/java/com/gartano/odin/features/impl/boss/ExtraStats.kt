package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent
import com.gartano.odin.features.Module

/**
 * Keeps the stats the server shows after a dungeon run, fresh for each world.
 */
object ExtraStats : Module("Extra Stats", "Keeps the stats shown after a dungeon run.") {
    class PostDungeonStats

    /**
     * This is replaced, not cleared, by ExtraStatsLoadListener on every world load.
     */
    var postDungeonStats = PostDungeonStats()

    init {
        on<WorldEvent.Load>(ExtraStatsLoadListener)
    }
}
