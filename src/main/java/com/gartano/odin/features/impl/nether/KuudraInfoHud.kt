package com.gartano.odin.features.impl.nether

import com.gartano.odin.utils.render.drawHudText
import com.gartano.odin.utils.skyblock.KuudraUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_332

// Draws Kuudra's health and returns the drawn size, or 0 to 0 when there is nothing to show.
internal val kuudraInfoHud: class_332.(Boolean) -> Pair<Int, Int> = hud@{ example ->
    if (!example && !KuudraUtils.inKuudra) return@hud 0 to 0
    val text = if (example) u3bau3c0u3b2u3b4u3b3.ξτ("")
    else KuudraUtils.kuudraEntity?.let { KuudraInfo.formatHealth(it.method_6032()) } ?: return@hud 0 to 0
    drawHudText(text, 0, 0)
}
