package com.gartano.odin.features.impl.dungeon

/**
 * Condition for the API-off kick setting; follows the auto kick toggle.
 */
internal object ApiOffKickLambda : () -> Boolean {
    /**
     * Read on every call, so toggle changes apply at once rather than being cached.
     */
    override fun invoke(): Boolean = BetterPartyFinder.autoKickToggle
}
