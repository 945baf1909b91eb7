package com.gartano.odin.utils.ui.animations

import com.gartano.odin.utils.Color

/**
 * Animation utility class for smoothly transitioning between colors over a specified duration.
 * The color is interpolated for each RGBA component using [LinearAnimation].
 *
 * @param duration Duration of the animation
 */
class ColorAnimation(duration: Long) {
    private val anim = LinearAnimation<Int>(duration)

    fun percent(): Float = anim.percent

    fun start() = anim.start()

    fun isAnimating() = anim.isAnimating()

    /**
     * Interpolates between two colors based on the animation progress.
     *
     * @param start Starting color
     * @param end Ending color
     * @param reverse If true, interpolates in reverse
     * @return The interpolated color at the current progress point
     */
    fun get(start: Color, end: Color, reverse: Boolean): Color {
        // The packed value holds alpha in bits 24-31, then red, green and blue. Each channel is
        // shifted down and masked to 0..255, and all channels share one progress value.
        val red = anim.get(start.rgba shr 16 and 0xFF, end.rgba shr 16 and 0xFF, reverse).toInt()
        val green = anim.get(start.rgba shr 8 and 0xFF, end.rgba shr 8 and 0xFF, reverse).toInt()
        val blue = anim.get(start.rgba and 0xFF, end.rgba and 0xFF, reverse).toInt()
        // The mask drops the sign bits that shr copies in when alpha is 128 or more.
        val alpha = anim.get(start.rgba shr 24 and 0xFF, end.rgba shr 24 and 0xFF, reverse)
        // Alpha goes in as a 0..1 fraction, so 0x80 gives 128 / 255 ≈ 0.502.
        return Color(red, green, blue, alpha.toFloat() / 255f)
    }
}
