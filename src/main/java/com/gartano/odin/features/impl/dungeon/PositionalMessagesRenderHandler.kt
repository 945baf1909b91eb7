/*
 * Draws in-world markers for the positional messages held by PositionalMessages on each
 * render-extract event, reading every setting through with. A message with maxDistance becomes a
 * sphere around its point. Otherwise it becomes a box between two corners, with its text
 * optionally shown above it. Distance culling runs before any drawing.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.utils.render.drawSphere
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_238
import net.minecraft.class_243

internal object PositionalMessagesRenderHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) = with(PositionalMessages) {
        // Stops when the feature is off, or when it is limited to dungeons and DungeonUtils
        // reports not being in one; a null field_1724 also skips the frame.
        if (!enabled || (onlyInDungeons && !DungeonUtils.inDungeons)) return@with
        val player = mc.field_1724 ?: return@with
        val messages = posMessages

        // Sphere messages measure from their point; others measure from the box midpoint, where a
        // missing second coordinate falls back to the first, e.g. x=10, x2=null gives 10.
        messages.forEach { message ->
            val distance = message.maxDistance?.let {
                player.method_5649(message.x, message.y, message.z)
            }
                ?: player.method_5649(
                    (message.x + (message.x2 ?: message.x)) / 2,
                    (message.y + (message.y2 ?: message.y)) / 2,
                    (message.z + (message.z2 ?: message.z)) / 2
                )

            // squared distance, skip messages further than 32 blocks
            if (distance > 1024) return@forEach

            // maxDistance doubles as the sphere radius, and the label sits 1.0 above the point.
            message.maxDistance?.let { radius ->
                event.drawSphere(
                    class_243(message.x, message.y, message.z),
                    radius.toFloat(),
                    thickness.toFloat(),
                    message.color,
                    depth = depthCheck
                )

                if (showText) event.drawString(message.message, class_243(message.x, message.y + 1.0, message.z), textScale, !textThroughWalls)
                return@forEach
            }

            val x2 = message.x2
            val y2 = message.y2
            val z2 = message.z2

            // Without maxDistance, a message draws nothing unless all three second-corner
            // coordinates are set.
            if (x2 != null && y2 != null && z2 != null) {
                event.drawBox(class_238(message.x, message.y, message.z, x2, y2, z2), message.color, depth = depthCheck)

                // Label is centred over the box and raised 1.0 on y.
                if (showText) event.drawString(
                    message.message,
                    class_243(
                        (message.x + x2) / 2,
                        (message.y + y2) / 2,
                        (message.z + z2) / 2
                    ).method_1031(0.0, 1.0, 0.0),
                    textScale,
                    !textThroughWalls
                )
                return@forEach
            }
        }
    }
}
