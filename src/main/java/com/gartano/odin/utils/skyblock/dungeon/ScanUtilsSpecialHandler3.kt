package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.events.core.Event

/**
 * Same shape as ScanUtilsSpecialHandler2, and it too substitutes directly for an (Event) -> Unit.
 */
class ScanUtilsSpecialHandler3(private val handler: (Event) -> Unit) : (Event) -> Unit {
    // Forwards every received event to the wrapped handler.
    override fun invoke(it: Event) { handler.invoke(it) }
}
