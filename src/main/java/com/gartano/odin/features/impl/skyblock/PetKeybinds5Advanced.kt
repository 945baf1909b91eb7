/*
 * Each call reads PetKeybinds.advanced afresh, exposing it as a no-argument Boolean function.
 */
package com.gartano.odin.features.impl.skyblock

internal object PetKeybinds5Advanced : () -> Boolean { override fun invoke() = PetKeybinds.advanced }
