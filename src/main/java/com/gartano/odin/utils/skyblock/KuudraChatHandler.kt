package com.gartano.odin.utils.skyblock

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.ChatPacketEvent

object KuudraChatHandler : (ChatPacketEvent) -> Unit {

    override fun invoke(event: ChatPacketEvent) {
        if (!KuudraUtils.inKuudra) return

        // Chat lines that mark the start of each Kuudra phase
        when (event.value) {
            "" -> KuudraUtils.phase = 2
            "" -> KuudraUtils.phase = 4
            "" -> KuudraUtils.phase = 1
            "" -> KuudraUtils.phase = 3
        }

        (KuudraUtils.playerRegex.find(event.value))?.let {
            val name = it.groupValues[2]

            KuudraUtils.freshTimes[name] = System.currentTimeMillis()
            KuudraUtils.schedule(200, repeat = false, playerExpiry(name))
        }

        (KuudraUtils.otherRegex.find(event.value))?.let {
            val ownName = mc.field_1724?.method_5477()?.string ?: ""

            KuudraUtils.freshTimes[ownName] = System.currentTimeMillis()
            KuudraUtils.schedule(200, repeat = false, ownPlayerExpiry)
        }
    }
}
