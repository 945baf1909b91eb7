/*
 * Hands each received class_2683 packet to DungMap.onReceive for processing.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.features.impl.dungeon.map.DungMap
import net.minecraft.class_2683

object DungeonMapReceiveHandler {
    operator fun invoke(packet: class_2683, event: PacketEvent.Receive) {
        // The packet goes to mc.execute as a task, so onReceive is not called directly inside this
        // handler.
        DungeonMap.mc.execute { DungMap.onReceive(packet) }
    }
}
