package com.gartano.odin.features.impl.dungeon

/**
 * Reset callback that marks the mimic as killed.
 */
internal object MimicResetCallback : () -> Unit {
    /**
     * Implementing () -> Unit lets this object serve directly as a callback.
     */
    override fun invoke() {
        Mimic.mimicKilled()
    }
}
