/*
 * Passes each world load event on to MapInfo.onWorldLoad with false.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.WorldEvent

internal object MapInfoLoadHandler : (WorldEvent.Load) -> Unit {
    override fun invoke(event: WorldEvent.Load) { MapInfo.onWorldLoad(false) }
}
