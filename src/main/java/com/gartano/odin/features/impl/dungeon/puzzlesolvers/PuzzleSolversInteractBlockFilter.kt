/*
 * Forwards outgoing packet-send events to the handler only when the packet is a class_2885,
 * passing both the packet and its event.
 */
package com.gartano.odin.features.impl.dungeon.puzzlesolvers

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2596
import net.minecraft.class_2885

class PuzzleSolversInteractBlockFilter(
    private val handler: (class_2596<*>, PacketEvent.Send) -> Unit
) : (PacketEvent.Send) -> Unit {
    override fun invoke(event: PacketEvent.Send) {
        val packet = event.packet
        // Other packet types return without calling the handler.
        if (packet is class_2885) {
            handler(packet, event)
        }
    }
}
