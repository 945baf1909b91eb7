package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.PacketEvent
import net.minecraft.class_2703

// While the island is unknown, reads the area line from tab list display-name updates and resolves the island from it.
internal object LocationPacketHandler : (class_2703, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2703, event: PacketEvent.Receive) {
        if (LocationUtils.isOnIslands(Island.Unknown) && packet.method_46327().any { it == class_2703.class_5893.field_29139 }) {
            val line = packet.method_46329().firstOrNull { it.comp_1111()?.let { it.string.contains("Ξ$~π" + "") || it.string.contains("Ⱐ в") } == true } ?: return
            val area = line.comp_1111()?.string ?: return
            val island = Island.entries.firstOrNull { area.contains(it.areaName, true) } ?: Island.Unknown
            LocationUtils.setIsland(island)
        }
    }
}
