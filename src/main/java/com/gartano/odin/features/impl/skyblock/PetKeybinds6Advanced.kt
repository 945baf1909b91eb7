/*
 * Each call returns PetKeybinds.advanced's current value as a Boolean function object.
 */
package com.gartano.odin.features.impl.skyblock

internal object PetKeybinds6Advanced : () -> Boolean { override fun invoke() = PetKeybinds.advanced }
