package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.noControlCodes
import net.minecraft.class_7439

internal object MapInfoPacketHandler : (class_7439, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_7439, event: PacketEvent.Receive) {
        // only overlay (action bar) messages carry the counts
        if (!packet.comp_906()) return
        val (rooms, secrets) = MapInfo.mapRegex.find(packet.comp_763().string.noControlCodes)?.destructured ?: return
        MapInfo.pendingPair = Pair(rooms.toIntOrNull() ?: 0, secrets.toIntOrNull() ?: 0)
    }
}
