/*
 * Sorts chest data by chestValue, highest first.
 */
package com.gartano.odin.features.impl.dungeon

import kotlin.comparisons.compareValues

class ChestValueDescending : Comparator<Croesus.ChestData> {
    override fun compare(a: Croesus.ChestData, b: Croesus.ChestData): Int =
        compareValues(b.chestValue,a.chestValue)
}
