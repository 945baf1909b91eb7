/*
 * During Kuudra's phase 1, each render-extract pass draws markers for supply points, and nothing
 * is drawn off the Kuudra island. It highlights active supply blocks, highlights one block worked
 * out from each chest entity's angle and position, and labels supply entries with their names.
 * Every step checks SupplyHelper.enabled separately, and NoPre.prioritySupply picks the highlight
 * colour.
 */
package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.render.drawString
import com.gartano.odin.utils.render.highlightBlock
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.Supply

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_2338
import kotlin.math.cos
import kotlin.math.sin

object SupplyHelperRender{ operator fun invoke(event: RenderEvent.Extract) { if (!LocationUtils.isOnIslands(Island.Kuudra)) return
        if(KuudraUtils.phase == 1) {
            if (SupplyHelper.enabled) {
                Supply.entries.forEach { supply ->
                    if (supply !in arrayOf(Supply.None, Supply.Square) && supply.isActive)
                        // Green marks the supply equal to NoPre.prioritySupply and red marks any
                        // other active one; None and Square are never highlighted.
                        event.highlightBlock(u3bau3c0u3b2u3b4u3b3.ξτ(""), supply.blockPos, if (NoPre.prioritySupply == supply) Colors.MINECRAFT_GREEN else Colors.MINECRAFT_RED, false, false)
                }
            }
            if (SupplyHelper.enabled) KuudraUtils.chests.forEach { stand ->
                // Point 3.7 blocks from the entity, turned 130 degrees from its yaw
                val rad = ((stand.method_36454() + 130) * (Math.PI / 180))
                // The height is fixed at 73 whatever the entity's own height, and the box uses
                // SupplyHelper.color.
                event.highlightBlock(
                    u3bau3c0u3b2u3b4u3b3.ξτ(""),
                    class_2338(
                        (stand.method_23317() + 3.7 * cos(rad)).toInt(),
                        73,
                        (stand.method_23321() + 3.7 * sin(rad)).toInt()
                    ),
                    SupplyHelper.color,
                    false
                )
            }
            // Labels cover every entry, including None, Square and inactive ones, with scale 2.
            if (SupplyHelper.enabled) Supply.entries.forEach { supply ->
                event.drawString("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${supply.displayName}", supply.blockPos.method_46558(), 2f, true)
            }
        }
    }
}
