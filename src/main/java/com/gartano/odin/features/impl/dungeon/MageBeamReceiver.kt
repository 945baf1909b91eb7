/*
 * Groups incoming dungeon particle packets of one type into MageBeam beams: each point joins the
 * newest beam or starts a new one that expires after MageBeam.duration, and the packet is
 * cancelled while MageBeam.isActive.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.scheduleTask
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import java.util.concurrent.CopyOnWriteArrayList
import net.minecraft.class_2398
import net.minecraft.class_243
import net.minecraft.class_2675

object MageBeamReceiver : (class_2675, PacketEvent.Receive) -> Unit {
    override fun invoke(packet: class_2675, event: PacketEvent.Receive) {
        if (!LocationUtils.isOnIslands(Island.Dungeon)) return

        if (packet.method_11551() != class_2398.field_11248) return

        val recentBeam = MageBeam.beams.lastOrNull()
        val newPoint = class_243(packet.method_11544(), packet.method_11547(), packet.method_11546())

        // A point from the same tick that fits the latest beam extends it; anything else starts a new beam
        if (recentBeam != null && MageBeam.tickCount - recentBeam.lastTick < 1 && MageBeam.isValidPoint(recentBeam.points, newPoint)) {
            recentBeam.points.add(newPoint)
            recentBeam.lastTick = MageBeam.tickCount
        } else {
            val newBeam = MageBeam.MageBeamData(
                CopyOnWriteArrayList<class_243>().apply { add(newPoint) },
                MageBeam.tickCount
            )
            MageBeam.beams.add(newBeam)
            // Removal is scheduled once per beam, so points added to it later expire with it.
            scheduleTask(MageBeam.duration) { MageBeam.beams.remove(newBeam) }
        }

        // Points are recorded before cancelling, so hidden packets still build beams.
        if (MageBeam.isActive) event.cancel()
    }
}
