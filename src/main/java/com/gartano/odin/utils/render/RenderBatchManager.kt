package com.gartano.odin.utils.render

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.Color
import net.minecraft.class_1921
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_327
import net.minecraft.class_4587
import net.minecraft.class_4588
import net.minecraft.class_4597
import org.joml.Matrix4f

/**
 * What the world-drawing helpers queue while the world is drawn ([RenderEvent.Extract]); [RenderBatchDraw] draws it and empties
 * it when the world has been drawn ([RenderEvent.Last]).
 */
object RenderBatchManager {
    /**
     * Items are returned in the order they were added.
     */
    class Batch<T> {
        private val queued = ArrayList<T>()

        fun add(item: T) {
            queued.add(item)
        }

        /** Everything queued since the last call; the batch is empty afterwards. */
        fun batches(): List<T> = queued.toList().also { queued.clear() }

        /**
         * Drops everything queued without returning it.
         */
        fun reset() = queued.clear()
    }

    class FilledBox(val box: class_238, val color: Color)
    class Line(val from: class_243, val to: class_243, val color: Color, val width: Float)
    class TexturedQuad(val texture: class_2960, val pos: class_243, val width: Float, val height: Float, val yaw: Float, val color: Color)
    class Text(val text: String, val pos: class_243, val scale: Float, val depthTest: Boolean)

    /**
     * Batches are split by depth test. drawDepth sends the depth ones to the same drawing
     * functions as the no-depth ones.
     */
    val depthFilled = Batch<FilledBox>()
    val noDepthFilled = Batch<FilledBox>()
    val depthOutline = Batch<Line>()
    val noDepthOutline = Batch<Line>()
    val billboard = Batch<TexturedQuad>()
    val billboardText = Batch<Text>()

    /** The rounded rects drawn into the GUI this frame ([roundedFill]), one picture-in-picture element each. */
    val pip = Batch<RoundRectPIPRenderer.RoundRect>()

    fun init() {
        on<RenderEvent.Last>(RenderBatchDraw)
    }
}

// Full brightness and no overlay, for the textured quads and the text drawn in the world.
private const val FULL_LIGHT = 0xF000F0
private const val NO_OVERLAY = 0xA0000

// Boxes and lines drawn with depth go through the same layers as those drawn without it.
internal fun drawDepth(matrix: class_4587, filled: List<RenderBatchManager.FilledBox>, outline: List<RenderBatchManager.Line>, buf: class_4597.class_4598) {
    // The filled boxes are written before the outlines.
    drawNoDepth(matrix, filled, buf)
    drawNoDepthOutline(matrix, outline, buf)
}

/** Each box as a triangle strip of its six faces, joined by repeated vertices. */
internal fun drawNoDepth(matrix: class_4587, batches: List<RenderBatchManager.FilledBox>, buf: class_4597.class_4598) {
    // An empty batch returns before asking for a buffer, so it opens no layer.
    if (batches.isEmpty()) return
    // Box coordinates go through the stack's top matrix as given. Unlike the billboards, no camera
    // offset is subtracted.
    val position = matrix.method_23760().method_23761()
    val buffer = buf.getBuffer(class_1921.method_51784())
    for (filled in batches) {
        val box = filled.box
        // Corner i takes the max x, y and z where bits 0, 1 and 2 of i are set; each face lists its corners in strip order.
        val corners = (0..7).map { doubleArrayOf(if (it and 1 == 0) box.minX else box.maxX, if (it and 2 == 0) box.minY else box.maxY, if (it and 4 == 0) box.minZ else box.maxZ) }
        // Example: corner 5 has bits 0 and 2 set, so it is (maxX, minY, maxZ). Each box adds 36
        // vertices, six for each face.
        for (i in STRIP) buffer.vertex(position, corners[i][0], corners[i][1], corners[i][2], filled.color)
    }
}

/**
 * The faces lie at minZ, maxZ, minX, maxX, minY and maxY. The first face becomes 0, 0, 1, 2, 3, 3
 * in STRIP, and its repeats form zero-area triangles.
 */
private val FACES = listOf(listOf(0, 1, 2, 3), listOf(4, 5, 6, 7), listOf(0, 2, 4, 6), listOf(1, 3, 5, 7), listOf(0, 1, 4, 5), listOf(2, 3, 6, 7))

// The corners of the whole strip: each face's, its first and last repeated to join it to the faces beside it.
private val STRIP = FACES.flatMap { face -> listOf(face[0]) + face + listOf(face[3]) }

internal fun drawNoDepthOutline(matrix: class_4587, batches: List<RenderBatchManager.Line>, buf: class_4597.class_4598) {
    if (batches.isEmpty()) return
    val position = matrix.method_23760().method_23761()
    // Each line gives two vertices, and both carry its direction as the normal.
    val buffer = buf.getBuffer(class_1921.method_23594())
    for (line in batches) {
        val dx = line.to.field_1352 - line.from.field_1352
        val dy = line.to.field_1351 - line.from.field_1351
        val dz = line.to.field_1350 - line.from.field_1350
        // The 1e-6 floor keeps a zero-length line from dividing by zero. Its normal is then 0, 0,
        // 0.
        val length = Math.sqrt(dx * dx + dy * dy + dz * dz).coerceAtLeast(1e-6)
        for (end in listOf(line.from, line.to)) {
            buffer.vertex(position, end.field_1352, end.field_1351, end.field_1350, line.color)
                .method_22914((dx / length).toFloat(), (dy / length).toFloat(), (dz / length).toFloat())
        }
    }
}

/** Each textured quad standing at its position, turned by its yaw, through the client's entity vertex consumers. */
internal fun drawBillboard(matrix: class_4587, batches: List<RenderBatchManager.TexturedQuad>, camPos: class_243) {
    if (batches.isEmpty()) return
    val consumers = mc.method_22940().method_23000()
    for (quad in batches) {
        // This is a copy, so the translation and turn apply to this quad only and matrix is left
        // unchanged.
        val position = Matrix4f(matrix.method_23760().method_23761())
            .translate((quad.pos.field_1352 - camPos.field_1352).toFloat(), (quad.pos.field_1351 - camPos.field_1351).toFloat(), (quad.pos.field_1350 - camPos.field_1350).toFloat())
            .rotateY(Math.toRadians(-quad.yaw.toDouble()).toFloat())
        val buffer = consumers.getBuffer(class_1921.method_23580(quad.texture))
        // The corners run from the bottom left, through the bottom right and top right, to the top
        // left. The x range is centred on the position, and v = 0 is the top edge. Example: width
        // 2 spans x from -1 to 1.
        for ((u, v) in listOf(0f to 1f, 1f to 1f, 1f to 0f, 0f to 0f)) {
            // The normal is 0, 0, 1, and the colour tints the texture.
            buffer.method_22918(position, (u - 0.5f) * quad.width, (1f - v) * quad.height, 0f).method_39415(quad.color.rgba)
                .method_22913(u, v).method_22922(NO_OVERLAY).method_60803(FULL_LIGHT).method_22914(0f, 0f, 1f)
        }
    }
}

/** Each text centred at its position and turned to face the camera; text drawn without the depth test shows through walls. */
internal fun drawBillboardText(matrix: class_4587, batches: List<RenderBatchManager.Text>, buf: class_4597.class_4598, camPos: class_243) {
    // The camera's rotation. Applying it below turns the text to face the camera.
    val rotation = mc.field_1773.method_19418().method_23767()
    for (text in batches) {
        // Example: scale 2 gives 0.05 world units per font pixel.
        val size = 0.025f * text.scale
        val position = Matrix4f(matrix.method_23760().method_23761())
            .translate((text.pos.field_1352 - camPos.field_1352).toFloat(), (text.pos.field_1351 - camPos.field_1351).toFloat(), (text.pos.field_1350 - camPos.field_1350).toFloat())
            .rotate(rotation)
            .scale(size, -size, size)
        val layer = if (text.depthTest) class_327.class_6415.field_33993 else class_327.class_6415.field_33994
        // x is minus half the width, which centres the text. Colour -1 is opaque white, with no
        // shadow and no background.
        mc.field_1772.method_27521(text.text, -mc.field_1772.method_1727(text.text) / 2f, 0f, -1, false, position, buf, layer, 0, FULL_LIGHT)
    }
}

/**
 * The colour goes in as the packed rgba, alpha first.
 */
private fun class_4588.vertex(position: Matrix4f, x: Double, y: Double, z: Double, color: Color): class_4588 =
    method_22918(position, x.toFloat(), y.toFloat(), z.toFloat()).method_39415(color.rgba)
