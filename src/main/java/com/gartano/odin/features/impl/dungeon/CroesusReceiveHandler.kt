package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_3944

/**
 * Resets the cached Croesus state whenever this packet is received.
 */
object CroesusReceiveHandler : (class_3944, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_3944, event: PacketEvent.Receive) {
        Croesus.items = emptySet()
        Croesus.cost = null
        Croesus.entries = emptyList()
    }
}
