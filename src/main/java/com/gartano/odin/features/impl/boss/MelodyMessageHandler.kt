/*
 * Passes each received class_2653 packet to MelodyMessage.sendMessage, but only while a melody is
 * active or pending.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent

import net.minecraft.class_2653

internal object MelodyMessageHandler : (class_2653, PacketEvent.Receive) -> Unit {

    override operator fun invoke(packet: class_2653, event: PacketEvent.Receive) {
        // Either flag alone is enough.
        if (MelodyMessage.isMelodyActive || MelodyMessage.isMelodyPending) {
            MelodyMessage.sendMessage(packet)
        }
    }
}
