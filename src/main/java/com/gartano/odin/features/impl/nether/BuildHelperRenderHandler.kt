/*
 * Draws Kuudra build-phase helpers on each render extract while in Kuudra during phase 2: an
 * optional alert once the count reaches the threshold, two text lines built from the fuel value at
 * fixed world points, and a named dark red highlight on each stand entity's block. Each part is
 * switched by its own BuildHelper setting, read fresh on every call.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.alert
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.highlightBlock
import com.gartano.odin.utils.skyblock.KuudraUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_243

object BuildHelperRenderHandler : (RenderEvent.Extract) -> Unit {
    override fun invoke(event: RenderEvent.Extract) {
        if (!KuudraUtils.inKuudra || KuudraUtils.phase != 2)
            return

        // A threshold of 0 turns the notification off
        if (BuildHelper.threshold != 0f && KuudraUtils.phase >= 3 && KuudraUtils.count >= BuildHelper.threshold)
            alert(u3bau3c0u3b2u3b4u3b3.ξτ(""), false)
        if (BuildHelper.showTop)
            // Depth testing is off so the text shows through blocks; the bottom line sits one
            // block lower at the same x and z.
            event.drawString(u3bau3c0u3b2u3b4u3b3.ξτ("") + BuildHelper.topText(KuudraUtils.fuel) + u3bau3c0u3b2u3b4u3b3.ξτ(""), class_243(-101.5, 82.0, -105.5), scale = 3f, depthTest = false)
        if (BuildHelper.showBottom)
            event.drawString(u3bau3c0u3b2u3b4u3b3.ξτ("") + BuildHelper.bottomText(KuudraUtils.fuel), class_243(-101.5, 81.0, -105.5), scale = 3f, depthTest = false)
        if (BuildHelper.unfinishedWaypoints)
            KuudraUtils.standEntities.forEach { entity ->
                val name = entity.method_5477().string
                val pos = entity.method_24515()
                // The label is the entity's display name, placed at the entity's block position.
                event.highlightBlock(name, pos, Colors.MINECRAFT_DARK_RED, false, false)

                if (BuildHelper.hideEntities) entity.method_5880(false)
            }
    }
}
