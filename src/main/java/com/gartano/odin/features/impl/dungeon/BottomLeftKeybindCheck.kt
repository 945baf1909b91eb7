/*
 * A no-argument predicate that is true only while LeapMenu.keybindType equals 0.
 */
package com.gartano.odin.features.impl.dungeon

object BottomLeftKeybindCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return LeapMenu.keybindType == 0
    }
}
