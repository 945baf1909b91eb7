/*
 * Handles world-load events by wiping all dragon tracking state.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.WorldEvent

internal object WitherDragonsWorldLoad : (WorldEvent.Load) -> Unit {

    override fun invoke(event: WorldEvent.Load) {
        // Clears tracked dragons so entries from the previous world don't carry over.
        DragonCheck.dragons.clear()
        WitherDragonsEnum.reset()
    }

}
