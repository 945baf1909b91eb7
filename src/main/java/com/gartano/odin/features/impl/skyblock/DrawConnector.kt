package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.Color
import net.minecraft.class_332
import kotlin.math.atan2
import kotlin.math.hypot

/** Draws a straight line of [thickness] from (x1, y1) to (x2, y2): a thin fill turned along the line. */
fun class_332.drawConnector(x1: Float, y1: Float, x2: Float, y2: Float, color: Color, thickness: Float) {
    val matrices = method_51448()
    matrices.pushMatrix()
    matrices.translate(x1, y1)
    matrices.rotate(atan2(y2 - y1, x2 - x1))
    // Half-width is at least 0.5 and the bottom edge at least 1, so thickness 0 still draws a
    // 1-pixel line; thickness 4 fills rows -2 to 2.
    val half = (thickness / 2f).coerceAtLeast(0.5f)
    method_25294(0, -half.toInt(), hypot(x2 - x1, y2 - y1).toInt(), half.toInt().coerceAtLeast(1), color.rgba)
    matrices.popMatrix()
}
