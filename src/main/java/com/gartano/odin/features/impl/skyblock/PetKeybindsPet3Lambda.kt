/*
 * Supplies a no-argument Boolean function that reads PetKeybinds.advanced afresh on every call.
 */
package com.gartano.odin.features.impl.skyblock

internal object PetKeybindsPet3Lambda : () -> Boolean {
    override fun invoke() = PetKeybinds.advanced
}
