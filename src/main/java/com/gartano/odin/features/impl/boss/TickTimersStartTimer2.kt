package com.gartano.odin.features.impl.boss

// Whether the Goldor tick timer HUD is enabled.
internal object TickTimersStartTimer2 : () -> Boolean {
    /**
     * Evaluated on every call, so later changes to the flag show through.
     */
    override fun invoke() =
        TickTimers.goldorHud.enabled
}
