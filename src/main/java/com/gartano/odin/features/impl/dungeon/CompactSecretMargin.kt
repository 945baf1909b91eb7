package com.gartano.odin.features.impl.dungeon

/**
 * Condition for the compact secret margin setting: true only when the compact secret
 * background is on and the compact secrets HUD element is enabled.
 */
internal object CompactSecretMargin : () -> Boolean {
    /**
     * Reads both settings on every call, so changes apply immediately.
     */
    override fun invoke(): Boolean =
        MapInfo.compactSecretBackground && MapInfo.compactSecrets.enabled
}
