package com.gartano.odin.features.impl.dungeon

internal class BerserkerKeybindLambda : Function0<Boolean> {
    fun keybindIsOne(): Boolean {
        val i: Int

        // Only keybindType 1 yields true; every other value yields false.
        if (LeapMenu.keybindType == 1) i = 1 else {
            i = 0
        }
        return i != 0
    }

    override fun invoke(): Boolean {
        return keybindIsOne()
    }
}
