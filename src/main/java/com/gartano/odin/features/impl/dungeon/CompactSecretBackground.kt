package com.gartano.odin.features.impl.dungeon

/**
 * Condition for the compact secret background: true while the compact secrets
 * HUD element is enabled.
 */
internal object CompactSecretBackground : () -> Boolean {
    /**
     * Read on each call, so toggling the element applies immediately.
     */
    override fun invoke() = MapInfo.compactSecrets.enabled
}
