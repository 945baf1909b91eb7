/*
 * Wraps BlessingDisplay.wisdomColor as a function, returning its current Color on each call.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Color

internal object BlessingDisplayWisdomColor : () -> Color {
    override fun invoke(): Color = BlessingDisplay.wisdomColor
}
