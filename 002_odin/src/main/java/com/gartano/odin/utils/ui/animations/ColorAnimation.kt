package com.gartano.odin.utils.ui.animations

import com.gartano.odin.utils.Color

/**
 * All four channels share one timer, so they always progress together.
 */
class ColorAnimation(duration: Long) {
    private val anim = LinearAnimation<Int>(duration)

    /**
     * Splits each color into 8-bit channels (red bits 16-23, green 8-15, blue 0-7, alpha 24-31)
     * and interpolates them separately through one shared animation timeline.
     */
    fun get(start: Color, end: Color, reverse: Boolean): Color =
        Color(
            anim.get((start.rgba ushr 16) and 0xFF, (end.rgba ushr 16) and 0xFF, reverse),
            anim.get((start.rgba ushr 8) and 0xFF, (end.rgba ushr 8) and 0xFF, reverse),
            anim.get((start.rgba) and 0xFF, (end.rgba) and 0xFF, reverse),
            anim.get((start.rgba ushr 24) and 0xFF, (end.rgba ushr 24) and 0xFF, reverse).toFloat() / 255
        )

    val isAnimating get() = anim.isAnimating

    fun start() = anim.start()

    fun percent() = anim.percent
}
