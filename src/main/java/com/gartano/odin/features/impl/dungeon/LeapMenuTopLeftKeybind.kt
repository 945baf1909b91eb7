/*
 * Predicate usable as a () -> Boolean, true only while LeapMenu.keybindType equals 0.
 */
package com.gartano.odin.features.impl.dungeon

internal object LeapMenuTopLeftKeybind : () -> Boolean {
    override fun invoke() = LeapMenu.keybindType == 0
}
