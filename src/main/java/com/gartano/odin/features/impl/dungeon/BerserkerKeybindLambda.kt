/*
 * A no-argument Boolean predicate whose invoke returns true exactly when LeapMenu.keybindType
 * equals 1.
 */
package com.gartano.odin.features.impl.dungeon

internal class BerserkerKeybindLambda : Function0<Boolean> {
    fun keybindIsOne(): Boolean {
        return LeapMenu.keybindType == 1
    }

    override fun invoke(): Boolean {
        return keybindIsOne()
    }
}
