package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.core.Event

@Suppress("UNCHECKED_CAST")
private fun <T : Event> Highlight(
    handler: (T) -> Unit,
): (Event) -> Unit = object : (Event) -> Unit {
    override fun invoke(it: Event) = handler(it as T)
}
