package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer
import kotlin.comparisons.compareValues

// Orders dungeon players by the declaration order of their class.
class DungeonPlayerComparator : Comparator<DungeonPlayer> {
    override fun compare(a: DungeonPlayer, b: DungeonPlayer): Int {
        // Same-class players compare equal, leaving their relative order to the sort.
        return compareValues(a.clazz.ordinal, b.clazz.ordinal)
    }
}
