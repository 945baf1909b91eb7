package com.gartano.odin.features.impl.skyblock

/** Returns whether [PetKeybinds.advanced] is enabled. */
internal object Pet1Advanced : () -> Boolean {
    /**
     * Reads the setting on every call, so later toggles are seen immediately.
     */
    override fun invoke(): Boolean = PetKeybinds.advanced
}
