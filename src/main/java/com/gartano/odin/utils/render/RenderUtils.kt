package com.gartano.odin.utils.render

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.RenderBatchManager.FilledBox
import com.gartano.odin.utils.render.RenderBatchManager.Line
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2960
import kotlin.math.cos
import kotlin.math.sin

// The world-drawing helpers: called while the world is drawn (RenderEvent.Extract), they queue what they draw in RenderBatchManager.
// A depth-tested shape is hidden behind blocks; one drawn without the depth test shows through them.

fun RenderEvent.Extract.drawFilledBox(box: class_238, color: Color, depth: Boolean = true) =
    (if (depth) RenderBatchManager.depthFilled else RenderBatchManager.noDepthFilled).add(FilledBox(box, color))

/** The twelve edges of the box. */
fun RenderEvent.Extract.drawWireFrameBox(box: class_238, color: Color, lineWidth: Float = 2f, depth: Boolean = true) {
    val corners = (0..7).map { class_243(if (it and 1 == 0) box.minX else box.maxX, if (it and 2 == 0) box.minY else box.maxY, if (it and 4 == 0) box.minZ else box.maxZ) }
    // An edge joins two corners that differ in one coordinate.
    for (i in 0..7) for (bit in intArrayOf(1, 2, 4)) if (i and bit == 0) drawLines(listOf(corners[i], corners[i or bit]), color, depth, lineWidth)
}

/** The box filled in the colour, with its edges in the colour made opaque. */
fun RenderEvent.Extract.drawBox(aabb: class_238, color: Color, depth: Boolean = true) {
    drawFilledBox(aabb, color, depth)
    drawWireFrameBox(aabb, Color(color.red, color.green, color.blue), depth = depth)
}

/** A one-block box around [center]: its edges at [outlineAlpha] and, unless [fillAlpha] is 0, its faces at [fillAlpha]. */
fun RenderEvent.Extract.drawBox(center: class_243, lineThickness: Float, outlineAlpha: Float, color: Color, fillAlpha: Float, throughWalls: Boolean) {
    val box = class_238.method_30048(center, 1.0, 1.0, 1.0)
    drawWireFrameBox(box, Color(color.red, color.green, color.blue, outlineAlpha), lineThickness, !throughWalls)
    if (fillAlpha > 0f) drawFilledBox(box, Color(color.red, color.green, color.blue, fillAlpha), !throughWalls)
}

/** A line through the points in order. */
fun RenderEvent.Extract.drawLines(points: List<class_243>, color: Color, depth: Boolean, width: Float) {
    val batch = if (depth) RenderBatchManager.depthOutline else RenderBatchManager.noDepthOutline
    points.zipWithNext { from, to -> batch.add(Line(from, to, color, width)) }
}

/** Three circles of the sphere, around the x, y and z axes. */
fun RenderEvent.Extract.drawSphere(center: class_243, radius: Float, thickness: Float, color: Color, depth: Boolean = true) {
    val angles = (0..32).map { it * Math.PI * 2 / 32 }
    for (axis in 0..2) {
        drawLines(angles.map {
            val a = radius * cos(it)
            val b = radius * sin(it)
            when (axis) {
                0 -> center.method_1031(0.0, a, b)
                1 -> center.method_1031(a, 0.0, b)
                else -> center.method_1031(a, b, 0.0)
            }
        }, color, depth, thickness)
    }
}

/** Text at [pos], turned to face the camera. */
fun RenderEvent.Extract.drawString(text: String, pos: class_243, scale: Float, depthTest: Boolean) =
    RenderBatchManager.billboardText.add(RenderBatchManager.Text(text, pos, scale, depthTest))

/** A box around [pos] with a line rising from it. */
fun RenderEvent.Extract.drawWaypoint(pos: class_243, color: Color, depth: Boolean) {
    drawBox(class_238.method_30048(pos, 1.0, 1.0, 1.0), color, depth)
    drawLines(listOf(pos, pos.method_1031(0.0, 256.0, 0.0)), color, depth, 2f)
}

/** A beam rising from the block, its edges and its name above it, all seen through walls. */
fun RenderEvent.Extract.drawCustomBeacon(name: String, pos: class_2338, color: Color) {
    val top = pos.method_46558().method_1031(0.0, 0.5, 0.0)
    drawWireFrameBox(class_238(pos), color, depth = false)
    drawFilledBox(class_238(top.field_1352 - 0.1, top.field_1351, top.field_1350 - 0.1, top.field_1352 + 0.1, 320.0, top.field_1350 + 0.1), color, false)
    drawString(name, top.method_1031(0.0, 1.0, 0.0), 1f, false)
}

/** The block's edges (and its faces when [filled]), with its name above it unless the name is blank. */
fun RenderEvent.Extract.highlightBlock(name: String, pos: class_2338, color: Color, depth: Boolean, filled: Boolean = false) {
    if (filled) drawFilledBox(class_238(pos), color, depth)
    drawWireFrameBox(class_238(pos), color, depth = depth)
    if (name.isNotBlank()) drawString(name, pos.method_46558().method_1031(0.0, 1.0, 0.0), 1f, depth)
}

/** A line from in front of the camera to the block's centre, seen through walls. */
fun RenderEvent.Extract.drawTracer(pos: class_2338, color: Color) {
    val camera = mc.field_1773.method_19418().method_71156()
    val start = mc.field_1724?.let { camera.method_1019(it.method_5720()) } ?: camera
    drawLines(listOf(start, pos.method_46558()), color, false, 2f)
}

/** The texture on an upright [width] by [height] quad standing at [pos], turned by [yaw] degrees. */
fun RenderEvent.Extract.drawTexturedQuad(texture: class_2960, pos: class_243, width: Float, height: Float, yaw: Float, color: Color = Colors.WHITE) =
    RenderBatchManager.billboard.add(RenderBatchManager.TexturedQuad(texture, pos, width, height, yaw, color))
