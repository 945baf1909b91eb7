package com.gartano.odin.features.impl.skyblock

/** Returns whether [PetKeybinds.advanced] is enabled. */
internal object Pet2Advanced : () -> Boolean {
    /**
     * Evaluated per call rather than cached, so it tracks the current setting.
     */
    override fun invoke(): Boolean = PetKeybinds.advanced
}
