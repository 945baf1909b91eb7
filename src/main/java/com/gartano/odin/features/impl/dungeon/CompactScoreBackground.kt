/*
 * Exposes whether MapInfo's compactScore setting is enabled as a no-argument Boolean function,
 * re-read on every call.
 */
package com.gartano.odin.features.impl.dungeon

internal object CompactScoreBackground : () -> Boolean {
    override fun invoke() = MapInfo.compactScore.enabled
}
