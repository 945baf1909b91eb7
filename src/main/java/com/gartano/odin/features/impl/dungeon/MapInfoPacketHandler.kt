/*
 * Takes overlay message packets, matches their uncoloured text against MapInfo.mapRegex and stores
 * the first two groups as MapInfo.pendingPair.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.noControlCodes
import net.minecraft.class_7439

internal object MapInfoPacketHandler : (class_7439, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_7439, event: PacketEvent.Receive) {
        // only overlay (action bar) messages carry the counts
        if (!packet.comp_906()) return
        // Text that doesn't match returns early and leaves pendingPair unchanged.
        val (found, total) = MapInfo.mapRegex.find(packet.comp_763().string.noControlCodes)?.destructured ?: return
        // A group that isn't a valid integer is stored as 0 instead of skipping the update.
        MapInfo.pendingPair = Pair(found.toIntOrNull() ?: 0, total.toIntOrNull() ?: 0)
    }
}
