/*
 * Gives a predicate true only while LeapMenu.keybindType equals 1, the same test as
 * healerKeybindCondition.
 */
package com.gartano.odin.features.impl.dungeon

internal val mageKeybindCondition: () -> Boolean = {
    when (LeapMenu.keybindType) {
        1 -> true
        else -> false
    }
}
