package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_1299
import net.minecraft.class_2604

internal object RenderOptimizerSpawnHandler : (class_2604, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2604, event: PacketEvent.Receive) {
        // Each entity type has its own setting; spawns of any other type are left alone.
        val type = packet.method_11169()
        if (type == class_1299.field_6089 && RenderOptimizer.hideFallingBlocks) {
            event.cancel()
        } else if (type == class_1299.field_6112 && RenderOptimizer.hideLightning) {
            event.cancel()
        } else if (type == class_1299.field_6044 && RenderOptimizer.hideExperienceOrbs) {
            event.cancel()
        }
    }
}
