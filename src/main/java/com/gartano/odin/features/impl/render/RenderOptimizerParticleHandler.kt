package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2398
import net.minecraft.class_2675

/**
 * Cancels the received particle packet when the setting is on and the packet carries one of the two particle types checked below.
 */
object RenderOptimizerParticleHandler : (class_2675, PacketEvent.Receive) -> Unit {

    override operator fun invoke(packet: class_2675, event: PacketEvent.Receive) {
        // Only these two particle types are dropped; every other particle packet passes even with
        // Hide Explosions on.
        if (RenderOptimizer.hideExplosions && (packet.method_11551() == class_2398.field_11236 || packet.method_11551() == class_2398.field_11221)) event.cancel()
    }
}
