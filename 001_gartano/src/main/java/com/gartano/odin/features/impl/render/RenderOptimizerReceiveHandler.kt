package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_1299
import net.minecraft.class_2604

private object RenderOptimizerReceiveHandler : (class_2604, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2604, event: PacketEvent.Receive) {
        val type = packet.method_11169()
        if (type == class_1299.field_6089 && RenderOptimizer.shouldCullType1()) {
            event.cancel()
        } else if (type == class_1299.field_6112 && RenderOptimizer.shouldCullType2()) {
            event.cancel()
        } else if (type == class_1299.field_6044 && RenderOptimizer.shouldCullType3()) {
            event.cancel()
        }
    }
}
