/*
 * Passes each received packet of one type on to DragonCheck, but only while the dungeon is in
 * phase P5.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import net.minecraft.class_2739

/**
 * Implementing the function type lets this object be passed directly where a packet handler lambda
 * is expected.
 */
internal object WitherDragonsListener: (class_2739, PacketEvent.Receive) -> Unit {

    override fun invoke(packet: class_2739, event: PacketEvent.Receive) {
        // Packets from every other phase are dropped here.
        if (DungeonUtils.currentPhase == M7Phases.P5)
            DragonCheck.check(packet)
    }

}
