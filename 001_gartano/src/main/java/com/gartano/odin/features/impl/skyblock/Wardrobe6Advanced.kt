package com.gartano.odin.features.impl.skyblock

/**
 * Usable wherever a () -> Boolean is expected; same check as Wardrobe5Advanced.
 */
internal object Wardrobe6Advanced : Function0<Boolean> {
    override fun invoke() = WardrobeKeybinds.advanced
}
