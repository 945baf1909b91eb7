package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.core.Event

private fun Highlight(
    handler: (Event) -> Unit,
) = object : (Event) -> Unit {
    override fun invoke(it: Event) = handler(it)
}
