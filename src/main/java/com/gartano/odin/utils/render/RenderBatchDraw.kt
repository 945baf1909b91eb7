/*
 * Draws the batches queued in RenderBatchManager when the last render event fires: depth-tested
 * fills and outlines together, then no-depth fills and outlines inside a camera-relative
 * transform, then billboards and billboard text with the camera position. It ends by resetting the
 * pip batch and flushing RoundRectPIPRenderer.
 */
package com.gartano.odin.utils.render

import com.gartano.odin.events.RenderEvent
import net.minecraft.class_310
import net.minecraft.class_4597

internal object RenderBatchDraw : (RenderEvent.Last) -> Unit {
    override fun invoke(event: RenderEvent.Last) {
        val matrix = event.context.matrices()
        // If the consumers are not this buffer-source type, the method returns at once, so nothing
        // is drawn and neither pip nor RoundRectPIPRenderer is reset for that event.
        val bufferSource = event.context.consumers() as? class_4597.class_4598 ?: return
        val camera = class_310.method_1551().field_1773.method_19418().method_71156()
        // World-space batches are drawn relative to the camera position
        matrix.method_22903()
        matrix.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350)
        drawDepth(matrix, RenderBatchManager.depthFilled.batches(), RenderBatchManager.depthOutline.batches(), bufferSource)
        drawNoDepth(matrix, RenderBatchManager.noDepthFilled.batches(), bufferSource)
        drawNoDepthOutline(matrix, RenderBatchManager.noDepthOutline.batches(), bufferSource)
        matrix.method_22909()
        drawBillboard(matrix, RenderBatchManager.billboard.batches(), camera)
        drawBillboardText(matrix, RenderBatchManager.billboardText.batches(), bufferSource, camera)
        RenderBatchManager.pip.reset()
        RoundRectPIPRenderer.flush()
    }
}
