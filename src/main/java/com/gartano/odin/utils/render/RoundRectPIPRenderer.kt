package com.gartano.odin.utils.render

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.ui.rendering.NVGRenderer

/**
 * Draws the GUI's rounded rects ([roundedFill]) through NanoVG, in GUI units, in one frame that the first rect of a frame opens
 * and [flush] ends.
 */
object RoundRectPIPRenderer {
    class RoundRect(val x: Float, val y: Float, val width: Float, val height: Float, val color: Int, val radius: Float)

    private var frameOpen = false

    fun draw(rect: RoundRect) {
        if (!frameOpen) {
            NVGRenderer.beginFrame(mc.method_22683().method_4486().toFloat(), mc.method_22683().method_4502().toFloat())
            frameOpen = true
        }
        NVGRenderer.rect(rect.x, rect.y, rect.width, rect.height, rect.color, rect.radius)
        RenderBatchManager.pip.add(rect)
    }

    fun flush() {
        if (frameOpen) NVGRenderer.endFrame()
        frameOpen = false
    }
}
