/*
 * Handles a received class_2739 packet in phase P3 by looking up the entity it names and setting
 * ArrowsDevice's status when that entity's display name matches a fixed value.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2739

internal object ArrowsDevicePacketHandler : Function2<class_2739, PacketEvent.Receive, Unit> {
    override fun invoke(packet: class_2739, event: PacketEvent.Receive) {
        // Skips all work outside P3, while the feature is off, or once the device is complete.
        if (DungeonUtils.currentPhase != M7Phases.P3 || !ArrowsDevice.enabled || ArrowsDevice.isComplete) return

        // Stops if either lookup step yields null.
        val entity = ArrowsDevice.mc.field_1687?.method_8469(packet.comp_1127()) ?: return
        val name = entity.method_5477()?.string ?: return
        if (name != u3bau3c0u3b2u3b4u3b3.ξτ("")) return

        ArrowsDevice.setStatus(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }
}
