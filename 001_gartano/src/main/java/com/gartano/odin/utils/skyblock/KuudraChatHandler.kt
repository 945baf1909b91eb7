package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.ChatPacketEvent

object KuudraChatHandler : (ChatPacketEvent) -> Unit {

    override fun invoke(event: ChatPacketEvent) {
        if (!KuudraUtils.inKuudra) return

        // Chat lines that mark the start of each Kuudra phase
        when (event.message) {
            "" -> KuudraUtils.setStage(2)
            "" -> KuudraUtils.setStage(4)
            "" -> KuudraUtils.setStage(1)
            "" -> KuudraUtils.setStage(3)
        }

        (KuudraUtils.playerRegex.find(event.message))?.let {
            val name = it.groupValues[2]

            KuudraUtils.playerTimestamps[name] = System.currentTimeMillis()
            KuudraUtils.schedule(200, repeat = true, playerExpiry(name))
        }

        (KuudraUtils.otherRegex.find(event.message))?.let {
            val ownName = mc.field_1724?.method_5477()?.string ?: ""

            KuudraUtils.playerTimestamps[ownName] = System.currentTimeMillis()
            KuudraUtils.schedule(200, repeat = true, ownPlayerExpiry)
        }
    }
}
