/*
 * Reacts to received packets of this type while in Skyblock. One sound id raises SpringBoots'
 * charge count or stage, depending on pitch, but only when the player check passes and the item is
 * worn. Another id with either of two pitches resets both values. After every in-Skyblock packet,
 * blockHeight is recalculated from speedValues.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.LocationUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_1304
import net.minecraft.class_2767
import net.minecraft.class_3417

internal object SpringBootsSoundHandler : (class_2767, PacketEvent.Receive) -> Unit {

    override fun invoke(packet: class_2767, event: PacketEvent.Receive) {
        if (!LocationUtils.isInSkyblock) return
        val id = packet.method_11894().comp_349().comp_3319()

        when {
            class_3417.field_14622.method_40226(id) && SpringBoots.mc.field_1724?.method_18276() == true && SpringBoots.isWearing(class_1304.field_6166, u3bau3c0u3b2u3b4u3b3.ξτ("")) -> {
                val pitch = packet.method_11892()
                when {
                    // The count saturates: it goes 0, 1, 2 and then stays at 2.
                    pitch == 0.6984127f -> SpringBoots.chargeCount = (SpringBoots.chargeCount + 1).coerceAtMost(2)
                    // The stage has no upper limit here; the clamp below keeps the lookup in
                    // range.
                    SpringBoots.speedSet.contains(pitch) -> SpringBoots.chargeStage++
                }
            }

            class_3417.field_14702.comp_3319() == id && packet.method_11892() in arrayOf(0.0952381f, 1.6984127f) -> {
                SpringBoots.chargeCount = 0
                SpringBoots.chargeStage = 0
            }
        }

        // The index is stage plus count, clamped to speedValues' indices. For example, stage 5 and
        // count 2 give 7, which becomes 3 when there are four entries.
        SpringBoots.blockHeight = SpringBoots.speedValues[(SpringBoots.chargeStage + SpringBoots.chargeCount).coerceIn(SpringBoots.speedValues.indices)].toFloat()
    }
}
