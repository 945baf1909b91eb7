package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.events.core.Event

/**
 * Is itself an (Event) -> Unit, so it can go wherever one is expected.
 */
class ScanUtilsSpecialHandler2(private val handler: (Event) -> Unit) : (Event) -> Unit {
    // Forwards every received event to the wrapped handler.
    override fun invoke(it: Event) { handler.invoke(it) }
}
