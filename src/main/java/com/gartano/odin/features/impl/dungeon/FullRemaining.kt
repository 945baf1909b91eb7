package com.gartano.odin.features.impl.dungeon

// Shown unless both "full add remaining" and "alternate" are on, and only while the full HUD is enabled.
object FullRemaining: () -> Boolean {
    /**
     * Reads the settings on every call, so toggles take effect immediately.
     */
    override fun invoke(): Boolean {
        return (!MapInfo.fullAddRemaining || !MapInfo.alternate) && MapInfo.fullHud.enabled
    }
}
