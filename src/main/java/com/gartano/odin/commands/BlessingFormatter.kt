/*
 * Turns a Blessing into text by appending its level straight after its name.
 */
package com.gartano.odin.commands

import com.gartano.odin.utils.skyblock.dungeon.Blessing

internal object BlessingFormatter : (Blessing) -> CharSequence {
    override fun invoke(blessing: Blessing) = blessing.name + "" + blessing.level
}
