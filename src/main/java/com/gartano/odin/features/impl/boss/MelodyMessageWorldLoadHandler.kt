/*
 * Handles world load by disconnecting MelodyMessage's connection and clearing its pending
 * collection.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

object MelodyMessageWorldLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) {
        MelodyMessage.connection.disconnect()
        MelodyMessage.pending.clear()
    }
}
