package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.PacketEvent
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2751

object LocationReceiver : (class_2751, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2751, event: PacketEvent.Receive) {
        if (!LocationUtils.isAlpha) LocationUtils.isAlpha = packet.method_11835() == u3bau3c0u3b2u3b4u3b3.ξτ("")
    }
}
