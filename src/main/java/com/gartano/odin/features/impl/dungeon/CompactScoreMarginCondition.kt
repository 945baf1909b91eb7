/*
 * Supplies a no-argument predicate that is true only when MapInfo.compactScoreBackground and
 * MapInfo.compactScore.enabled are both true.
 */
package com.gartano.odin.features.impl.dungeon

internal object CompactScoreMarginCondition : () -> Boolean {

    override fun invoke(): Boolean {
        return MapInfo.compactScoreBackground && MapInfo.compactScore.enabled
    }
}
