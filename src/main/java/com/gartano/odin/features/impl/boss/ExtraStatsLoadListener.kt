package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

// Replaces the stored post-dungeon stats with a fresh set whenever a world loads.
internal object ExtraStatsLoadListener : Function1<WorldEvent.Load, Unit> {
    override fun invoke(event: WorldEvent.Load) {
        storePostDungeonStats(postDungeonStats())
    }

    private fun postDungeonStats(): ExtraStats.PostDungeonStats = ExtraStats.PostDungeonStats()

    private fun storePostDungeonStats(stats: ExtraStats.PostDungeonStats) {
        ExtraStats.postDungeonStats = stats
    }
}
