package com.gartano.odin.events

import com.gartano.odin.events.core.CancellableEvent
import net.minecraft.class_2596

/**
 * A packet received from or sent to the server; cancelling it drops the packet.
 */
abstract class PacketEvent(val packet: class_2596<*>) : CancellableEvent() {
    /**
     * Listeners choose direction by subclass. The packet type is left open, so listeners filter on
     * it.
     */
    class Receive(packet: class_2596<*>) : PacketEvent(packet)
    class Send(packet: class_2596<*>) : PacketEvent(packet)
}
