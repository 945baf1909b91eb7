package com.gartano.odin.features.impl.skyblock

/**
 * Same as Wardrobe7Lambda; every call returns the current advanced value.
 */
internal object Wardrobe8Lambda : Function0<Boolean> {
    override fun invoke(): Boolean = WardrobeKeybinds.advanced
}
