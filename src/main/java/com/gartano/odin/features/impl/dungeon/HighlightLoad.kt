/*
 * Returns a world-load listener that clears Highlight.highlightedEntities each time a world loads.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

internal fun HighlightLoad() = object : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        Highlight.highlightedEntities.clear()
    }
}
