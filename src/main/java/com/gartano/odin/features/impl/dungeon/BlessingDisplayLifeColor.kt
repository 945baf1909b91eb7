/*
 * Wraps BlessingDisplay.lifeColor in a zero-argument function that rereads the current value on
 * every call.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.utils.Color

internal object BlessingDisplayLifeColor : () -> Color {
    override fun invoke(): Color = BlessingDisplay.lifeColor
}
