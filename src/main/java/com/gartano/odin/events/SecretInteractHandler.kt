/*
 * Reports dungeon secret interactions: while on the Dungeon island, and unless the packet's hand
 * is class_1268.field_5810, it reads the block state at the packet's position and posts
 * SecretPickupEvent.Interact when DungeonUtils.isSecret accepts that state and position.
 */
package com.gartano.odin.events

import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import net.minecraft.class_1268
import net.minecraft.class_243
import net.minecraft.class_2484
import net.minecraft.class_2885
import net.minecraft.class_310

object SecretInteractHandler : (class_2885, PacketEvent.Send) -> Unit {
    override fun invoke(packet: class_2885, event: PacketEvent.Send) {
        if (!LocationUtils.isOnIslands(Island.Dungeon) || packet.method_12546() == class_1268.field_5810) return
        // Without a loaded world there is no state to test, so the packet is skipped.
        val blockState = mc.field_1687?.method_8320(packet.method_12543().method_17777()) ?: return

        // These blocks only count when the eye is within 4.5 blocks (20.25 squared)
        if (blockState.method_26204() is class_2484 && (mc.field_1724?.method_33571()?.method_1025(class_243(packet.method_12543().method_17777())) ?: return) > 20.25) return
        if (DungeonUtils.isSecret(blockState, packet.method_12543().method_17777())) {
            SecretPickupEvent.Interact(packet.method_12543().method_17777(), blockState).postAndCatch()
        }
    }

    /**
     * As a getter, class_310.method_1551() is read again on every access rather than stored.
     */
    private val mc: class_310
        get() = class_310.method_1551()
}
