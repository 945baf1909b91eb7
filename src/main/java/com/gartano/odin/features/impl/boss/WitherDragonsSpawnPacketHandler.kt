package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import net.minecraft.class_2604

// Passes received spawn packets on to the dragon tracker, but only during phase 5
internal object WitherDragonsSpawnPacketHandler : Function2<class_2604, PacketEvent.Receive, Unit> {
    /**
     * Spawn packets outside P5 are dropped, so DragonCheck only learns of dragons spawned in that
     * phase.
     */
    override fun invoke(packet: class_2604, event: PacketEvent.Receive) {
        if (DungeonUtils.currentPhase == M7Phases.P5) DragonCheck.dragonSpawn(packet)
    }
}
