package com.gartano.odin.utils.render

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import net.minecraft.class_332
import org.joml.Vector2f

/** Draws the text with its top left at x, y; returns its width and height. */
fun class_332.drawHudText(text: String, x: Int, y: Int, color: Color = Colors.WHITE, shadow: Boolean = true): Pair<Int, Int> {
    method_51433(mc.field_1772, text, x, y, color.rgba, shadow)
    // The height is the font's line height, the same for any text.
    return mc.field_1772.method_1727(text) to mc.field_1772.field_2000
}

/** Fills the rectangle from x1, y1 to x2, y2 with rounded corners, where the context's matrix puts it. */
fun class_332.roundedFill(x1: Int, y1: Int, x2: Int, y2: Int, color: Int, radius: Int) {
    // Both corners go through the context's current matrix, so a translated or scaled context
    // moves and sizes the rect. Width and height are taken from the transformed corners.
    val from = method_51448().transformPosition(x1.toFloat(), y1.toFloat(), Vector2f())
    val to = method_51448().transformPosition(x2.toFloat(), y2.toFloat(), Vector2f())
    RoundRectPIPRenderer.draw(RoundRectPIPRenderer.RoundRect(from.x, from.y, to.x - from.x, to.y - from.y, color, radius.toFloat()))
}
