/*
 * Exposes BlessingDisplay.stoneColor as a no-argument Color function, reading the property again
 * on each call.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Color

internal object BlessingDisplayStoneColor : () -> Color {
    override fun invoke(): Color = BlessingDisplay.stoneColor
}
