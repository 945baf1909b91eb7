/*
 * Runs at each tick end, setting NoCursorReset.wasInScreen and screenTime from whether
 * mc.field_1755 is null.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.TickEvent

// Tracks when a screen was last opened or closed.
internal object NoCursorResetTick : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        if (NoCursorReset.mc.field_1755 != null) {
            NoCursorReset.wasInScreen = true
            // Restamped every tick while non-null, so screenTime ends up as the last tick it was
            // seen set.
            NoCursorReset.screenTime = System.currentTimeMillis()
        } else if (NoCursorReset.wasInScreen) {
            if (NoCursorReset.mc.field_1755 == null) {
                // Clearing the flag makes this branch run only once per transition to null.
                NoCursorReset.wasInScreen = false
                NoCursorReset.screenTime = System.currentTimeMillis()
            }
        }
    }
}
