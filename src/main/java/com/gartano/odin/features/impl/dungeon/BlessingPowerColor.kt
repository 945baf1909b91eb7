/*
 * Supplies the current BlessingDisplay.powerColor as a no-argument function, reading it fresh on
 * each call.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Color

object BlessingPowerColor : () -> Color {
    override fun invoke(): Color {
                return BlessingDisplay.powerColor
            }
}
