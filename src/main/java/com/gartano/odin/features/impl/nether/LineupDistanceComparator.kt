/*
 * Orders lineups in ascending order by the smallest method_10262 value between any of their start
 * positions and one fixed position.
 */
package com.gartano.odin.features.impl.nether

import net.minecraft.class_2338

class LineupDistanceComparator(private val pos: class_2338) : Comparator<PearlWaypoints.Lineup> {
    override fun compare(a: PearlWaypoints.Lineup, b: PearlWaypoints.Lineup): Int {
        return compareValues(
            a.startPos.minOfOrNull { it.method_10262(pos) } ?: Double.MAX_VALUE,
            b.startPos.minOfOrNull { it.method_10262(pos) } ?: Double.MAX_VALUE
        )
    }
}
