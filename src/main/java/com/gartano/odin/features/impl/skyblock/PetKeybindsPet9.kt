/*
 * Predicate returning PetKeybinds.advanced, read anew on every invocation.
 */
package com.gartano.odin.features.impl.skyblock

internal object PetKeybindsPet9 : () -> Boolean {
    override fun invoke(): Boolean = advancedEnabled()
    private fun advancedEnabled(): Boolean = PetKeybinds.advanced
}
