/*
 * For each server tick event, counts every tracked terracotta down and removes those that expire.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.TickEvent

internal object TerracottaTick : (TickEvent.Server) -> Unit {
    override fun invoke(event: TickEvent.Server) {
        TerracottaTimer.terracottas.removeAll(TerracottaExpiry)
    }
}
