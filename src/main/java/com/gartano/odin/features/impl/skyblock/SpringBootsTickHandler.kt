/*
 * Resets the charge count, stage and block height stored on SpringBoots to zero at the end of each
 * tick, but only while in Skyblock, not sneaking, and with the matching item in the checked
 * equipment slot; any failed check returns early and keeps the state.
 */
package com.gartano.odin.features.impl.skyblock

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.itemId
import com.gartano.odin.utils.skyblock.LocationUtils

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

import net.minecraft.class_1304
import net.minecraft.class_310

internal object SpringBootsTickHandler : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        if (!isInSkyblock(LocationUtils)) return
        // A null player makes this comparison false, so control moves on to hasArmorPiece, which
        // then fails and returns.
        if (minecraft().field_1724?.method_18276() == true) return
        if (!hasArmorPiece(class_1304.field_6166, u3bau3c0u3b2u3b4u3b3.ξτ(""))) return

        // Not sneaking while wearing the boots: clear the tracked charge state
        setChargeCount(0)
        setChargeStage(0)
        setBlockHeight(0.0f)
    }

    private fun isInSkyblock(locationUtils: LocationUtils): Boolean {
        return locationUtils.isInSkyblock
    }

    private fun minecraft(): class_310 {
        return SpringBoots.mc
    }

    private fun hasArmorPiece(slot: class_1304, itemId: String): Boolean {
        // Safe calls turn a missing player or stack into null, which never equals the non-null id.
        return minecraft().field_1724?.method_6118(slot)?.itemId == itemId
    }

    private fun setChargeCount(value: Int) {
        SpringBoots.chargeCount = value
    }

    private fun setChargeStage(value: Int) {
        SpringBoots.chargeStage = value
    }

    private fun setBlockHeight(value: Float) {
        SpringBoots.blockHeight = value
    }
}
