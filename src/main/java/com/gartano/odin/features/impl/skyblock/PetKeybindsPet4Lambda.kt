/*
 * A stateless singleton predicate whose each invocation returns the current PetKeybinds.advanced
 * value.
 */
package com.gartano.odin.features.impl.skyblock

internal object PetKeybindsPet4Lambda : () -> Boolean {
    override fun invoke() = PetKeybinds.advanced
}
