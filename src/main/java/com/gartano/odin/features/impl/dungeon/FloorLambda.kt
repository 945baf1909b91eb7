package com.gartano.odin.features.impl.dungeon

/**
 * Condition for the floor setting; follows the auto kick toggle.
 */
internal object FloorLambda : () -> Boolean {
    /**
     * Evaluated each invocation; no stored copy, so it always matches the current toggle.
     */
    override fun invoke(): Boolean {
        return BetterPartyFinder.autoKickToggle
    }
}
