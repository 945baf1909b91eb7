package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module

/**
 * Keeps the cursor where it was when a container screen follows another (the server closes one and opens the next),
 * instead of centring it. The mouse mixin asks [shouldKeepCursor] when a screen unlocks the cursor.
 */
object NoCursorReset : Module("No Cursor Reset", "Keeps the cursor in place when one container screen follows another.") {
    /**
     * Whether a screen was open at the last check; read together with screenTime.
     */
    var wasInScreen = false
    /** When a screen was last seen open, or closed. */
    var screenTime = 0L

    init {
        on<TickEvent.End>(NoCursorResetTick)
    }

    /** A screen was open up to a moment ago (within three ticks), so the one opening follows it. */
    fun shouldKeepCursor(): Boolean = enabled && System.currentTimeMillis() - screenTime < 150
}
