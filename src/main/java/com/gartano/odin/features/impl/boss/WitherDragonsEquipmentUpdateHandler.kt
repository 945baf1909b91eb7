package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

import net.minecraft.class_2744

// Hands received packets to the dragon tracking, but only while the boss fight is in its fifth phase
internal object WitherDragonsEquipmentUpdateHandler : Function2<class_2744, PacketEvent.Receive, Unit> {
    /**
     * Packets outside P5 are dropped rather than kept, so DragonCheck sees no updates from earlier
     * phases.
     */
    override fun invoke(packet: class_2744, event: PacketEvent.Receive) {
        if (DungeonUtils.currentPhase == M7Phases.P5) {
            DragonCheck.dragonUpdate(packet)
        }
    }
}
