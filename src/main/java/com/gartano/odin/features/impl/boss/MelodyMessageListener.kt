/*
 * Passes each chat packet's value to MelodyMessage.send only while MelodyMessage.isRelevant()
 * returns true or isActive holds.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.ChatPacketEvent

internal object MelodyMessageListener : (ChatPacketEvent) -> Unit {
    override fun invoke(event: ChatPacketEvent) {
        if (MelodyMessage.isRelevant() || MelodyMessage.isActive) MelodyMessage.send(event.value)
    }
}
