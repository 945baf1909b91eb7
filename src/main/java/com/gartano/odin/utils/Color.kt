package com.gartano.odin.utils

import kotlin.math.roundToInt

/**
 * A colour with 0..255 channels and a 0..1 alpha; [rgba] packs it with alpha in bits 24-31, then red, green and blue.
 */
data class Color(val red: Int, val green: Int, val blue: Int, val alpha: Float = 1f) {
    /** From a hex string, RRGGBB or RRGGBBAA, with or without a leading #. */
    constructor(hex: String) : this(
        hex.removePrefix("#").substring(0, 2).toInt(16),
        hex.removePrefix("#").substring(2, 4).toInt(16),
        hex.removePrefix("#").substring(4, 6).toInt(16),
        hex.removePrefix("#").takeIf { it.length == 8 }?.substring(6, 8)?.toInt(16)?.div(255f) ?: 1f
    )

    /**
     * Example: Color(255, 0, 0, 0.5f) has alpha round(127.5) = 128, so rgba is 0x80FF0000. Alpha
     * 128 or more gives a negative Int.
     */
    val rgba: Int get() = ((alpha * 255).roundToInt() shl 24) or (red shl 16) or (green shl 8) or blue

    companion object {
        /**
         * Each channel is multiplied, then capped at 255. Alpha is kept, and a zero channel stays
         * zero.
         */
        fun Color.brighter(factor: Float = 1.3f): Color =
            Color((red * factor).toInt().coerceAtMost(255), (green * factor).toInt().coerceAtMost(255), (blue * factor).toInt().coerceAtMost(255), alpha)
    }
}
