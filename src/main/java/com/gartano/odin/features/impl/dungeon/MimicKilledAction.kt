package com.gartano.odin.features.impl.dungeon

/**
 * Action that marks the mimic as killed.
 */
internal object MimicKilledAction : () -> Unit {
    /**
     * Implementing () -> Unit lets this object serve directly as a callback.
     */
    override fun invoke() {
        // Lets the flag be set from the settings when no chat message arrives.
        Mimic.mimicKilled()
    }
}
