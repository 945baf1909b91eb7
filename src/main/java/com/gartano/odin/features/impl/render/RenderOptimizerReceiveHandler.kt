/*
 * Removes an entity from the client world when a received packet's value with id 8 holds a
 * non-empty stack of one fixed item, but only while RenderOptimizer is enabled on a Dungeon
 * island.
 */
package com.gartano.odin.features.impl.render

import com.gartano.odin.events.PacketEvent
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import net.minecraft.class_1297
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2739

internal object RenderOptimizerReceiveHandler : Function2<class_2739, PacketEvent.Receive, Unit> {
    override operator fun invoke(packet: class_2739, event: PacketEvent.Receive) {
        if (!RenderOptimizer.enabled) return
        if (!LocationUtils.isOnIslands(Island.Dungeon)) return

        // Data value 8 carries the item stack checked below
        val helmet = packet.comp_1128().find { it.comp_1115() == 8 }?.comp_1117() as? class_1799 ?: return
        if (!helmet.method_7960() && helmet.method_7909() == class_1802.field_8324) {
            // Remove the entity from the client world on the client thread
            RenderOptimizer.mc.execute {
                // If the client world is null when the queued task runs, nothing is removed.
                RenderOptimizer.mc.field_1687?.method_2945(packet.comp_1127(), class_1297.class_5529.field_26999)
            }
        }
    }
}
