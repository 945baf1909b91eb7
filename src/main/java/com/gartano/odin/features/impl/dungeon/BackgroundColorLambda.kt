/*
 * A no-argument Boolean predicate whose invoke returns true exactly when LeapMenu.colorStyle is
 * off.
 */
package com.gartano.odin.features.impl.dungeon

internal class BackgroundColorLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return colorStyleOff()
    }

    fun colorStyleOff(): Boolean {
        return !LeapMenu.colorStyle
    }
}
