/*
 * Gives a predicate that is true only while LeapMenu.keybindType equals 1.
 */
package com.gartano.odin.features.impl.dungeon

/**
 * The lambda reads keybindType again on each call.
 */
internal val healerKeybindCondition: () -> Boolean = {
    when (LeapMenu.keybindType) {
        1 -> true
        else -> false
    }
}
