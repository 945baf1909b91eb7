package com.gartano.odin.events

import com.gartano.odin.events.core.Event
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext
import net.minecraft.class_332

/**
 * Extract is one shared instance with no data. Last and Hud carry the draw context they were
 * posted with.
 */
abstract class RenderEvent : Event() {
    /** The world is being drawn: the receiver of the draw helpers that queue boxes, lines and text. */
    object Extract : RenderEvent()

    /** The world was drawn: the queued batches are flushed through [context]. */
    class Last(val context: WorldRenderContext) : RenderEvent()

    /** The in-game HUD was drawn: HUD elements draw through [context]. */
    class Hud(val context: class_332) : RenderEvent()
}
