/*
 * In Skyblock, draws a red box at the method_73189 position of mc.field_1724, raised by
 * SpringBoots.blockHeight, and draws nothing while that height is zero.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.render.drawBox
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.addVec
import com.gartano.odin.utils.skyblock.LocationUtils
import net.minecraft.class_238

val  SpringBootsRenderHandler: RenderEvent.Extract.() -> Unit = {
    if (
        LocationUtils.isInSkyblock &&
        SpringBoots.blockHeight != 0f
    ) {
        // A null at either step skips drawing, and the Float height is widened to Double for
        // addVec.
        SpringBoots.mc.field_1724?.method_73189()
            ?.addVec(y = SpringBoots.blockHeight.toDouble())
            ?.let { pos ->
                drawBox(
                    class_238.method_29968(pos),
                    Colors.MINECRAFT_RED
                )
            }
    }
}
