package com.gartano.odin.events

import com.gartano.odin.events.core.onReceive
import com.gartano.odin.events.core.onSend

/**
 * Posts the secret pickups of a dungeon from the packets: items picked up or removed near the player, bat deaths and
 * clicks on secret blocks.
 */
object EventDispatcher {
    /**
     * Three receive-side listeners and one send-side listener. SecretInteractHandler is the only
     * one that watches outgoing packets.
     */
    fun init() {
        onReceive(SecretBatSoundReceiver)
        onReceive(SecretPickupReceiver)
        onReceive(SecretItemRemoveReceiver)
        onSend(SecretInteractHandler)
    }
}
