package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

private fun HighlightLoad() = object : (WorldEvent.Load) -> Unit {
    override fun invoke(it: WorldEvent.Load) {
        highlightSet.clear()
    }
}
