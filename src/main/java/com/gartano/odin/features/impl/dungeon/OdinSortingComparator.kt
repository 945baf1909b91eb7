/*
 * Orders dungeon players by class priority, with smaller priority values first.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.skyblock.dungeon.DungeonPlayer

class OdinSortingComparator : Comparator<DungeonPlayer> {
    override fun compare(a: DungeonPlayer, b: DungeonPlayer): Int {
        // Equal priorities give 0, so a stable sort keeps those players in their input order.
        return compareValues(a.clazz.priority, b.clazz.priority)
    }
}
