package com.gartano.odin.features.impl.nether

import com.gartano.odin.events.RenderEvent
import com.gartano.odin.utils.addVec
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.KuudraUtils
import com.gartano.odin.utils.skyblock.LocationUtils

internal object KuudraInfoListener : (RenderEvent.Extract) -> Unit {
    override fun invoke(it: RenderEvent.Extract) {
        if (!LocationUtils.inIslands(Island.Kuudra)) return

        val kuudra = KuudraUtils.kuudraBoss() ?: return

        if (KuudraInfo.boxEnabled) it.renderBox(kuudra.method_5829(), KuudraInfo.boxColor, depth = true)
        if (KuudraInfo.nameEnabled) {
            val position = kuudra.method_73189()
            // 13 blocks along the boss's look direction, shifted 10 up
            val vec = kuudra.method_5720().method_18805(13.0, 13.0, 13.0).addVec(y = 10.0)
            it.renderString(KuudraInfo.formatName(kuudra.method_6032()), position.method_1019(vec), scale = KuudraInfo.nameScale, depth = true)
        }
    }
}
