/*
 * A no-argument predicate that is true only while LeapMenu.keybindType equals 0, the same test as
 * BottomLeftKeybindCheck.
 */
package com.gartano.odin.features.impl.dungeon

object BottomRightKeybindCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return LeapMenu.keybindType == 0
    }
}
