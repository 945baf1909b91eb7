/*
 * Wraps BlessingDisplay.timeColor as a no-argument Color function, reading it on every call.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Color

internal class BlessingTimeColor : () -> Color {
    override fun invoke(): Color = BlessingDisplay.timeColor
}
