package com.gartano.odin.utils

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2761

object ServerUtilsWorldTimeHandler : Function2<class_2761, PacketEvent.Receive, Unit> {
    override fun invoke(packet: class_2761, event: PacketEvent.Receive) {
        // Estimate the server TPS from the time between two received packets
        if(ServerUtils.lastReceive != 0L) ServerUtils.tps = (20000f / (System.currentTimeMillis() - ServerUtils.lastReceive + 1L)).coerceIn(0f,20f)
        ServerUtils.lastReceive = System.currentTimeMillis()
    }
}
