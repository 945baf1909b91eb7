/*
 * Supplies a no-argument predicate that is true only when MapInfo.alternate is set and
 * MapInfo.fullHud is enabled.
 */
package com.gartano.odin.features.impl.dungeon

object MapInfoFullAddRemaining : () -> Boolean {
    /**
     * Both values are read on each call, so the result follows their current state.
     */
    override fun invoke(): Boolean = MapInfo.alternate && MapInfo.fullHud.enabled
}
