package com.gartano.odin.features.impl.render

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.features.Module
import net.minecraft.class_243
import net.minecraft.class_2960

/**
 * Puts the mod's logo up in the Floor 7 boss room.
 */
object Shenanigans : Module("Shenanigans", "Shows the mod's logo in the Floor 7 boss room.") {
    /**
     * The handler destructures these fields by position, so their order must stay.
     */
    data class Logo(val texture: class_2960, val pos: class_243, val width: Float, val height: Float, val yaw: Float)

    /**
     * Both logos share one texture and place; only the yaw differs, 0 and 180, so it can be seen
     * from both sides.
     */
    private val logo = class_2960("odin", "textures/logo.png")

    /** The logo above the middle of the arena, once facing each way. */
    val logoList = listOf(
        Logo(logo, class_243(54.5, 150.0, 76.5), 24f, 24f, 0f),
        Logo(logo, class_243(54.5, 150.0, 76.5), 24f, 24f, 180f),
    )

    init {
        on<RenderEvent.Extract>(ShenanigansExtractHandler)
    }
}
