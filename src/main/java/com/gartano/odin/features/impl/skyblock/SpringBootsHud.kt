package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.toFixed

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_332

/**
 * Renders the height readout as a function of the draw context and a preview flag, returning the
 * width and height it used.
 */
object SpringBootsHud : (class_332, Boolean) -> Pair<Int, Int> {
    override fun invoke(drawContext: class_332, example: Boolean): Pair<Int, Int> {
        // A zero block height draws nothing and returns 0 to 0, unless the example flag is set.
        if (SpringBoots.blockHeight == 0f && !example) return 0 to 0
        var x = 1
        val y = 1
        // Each drawHudText width is added to x, so the value starts right after the label.
        x += drawContext.drawHudText(u3bau3c0u3b2u3b4u3b3.ξτ(""), x, y, Colors.MINECRAFT_LIGHT_PURPLE, true).first
        x += drawContext.drawHudText(SpringBoots.blockHeight.toFixed(1), x, y, Colors.WHITE, true).first
        // x has grown to the total drawn width (1 plus both texts).
        return x to SpringBoots.mc.field_1772.field_2000
    }
}
