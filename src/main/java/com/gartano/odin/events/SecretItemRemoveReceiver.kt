package com.gartano.odin.events

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.matches
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_1542
import net.minecraft.class_2716

internal object SecretItemRemoveReceiver : (class_2716, PacketEvent.Receive) -> Unit {

    // Removed item entities close to the player during dungeon clear count as picked up secrets
    override fun invoke(packet: class_2716, event: PacketEvent.Receive) {
        if (mc.field_1724 == null) return
        val inDungeon = LocationUtils.isOnIslands(Island.Dungeon)
        if (!inDungeon || DungeonUtils.inBoss) return

        // One packet can list several ids, and each is checked on its own. Ids with no entity in
        // the world, or with a non-item entity, are skipped.
        packet.method_36548().forEach { id ->
            val entity = mc.field_1687?.method_8469(id) as? class_1542 ?: return@forEach
            val name = entity.method_6983().method_7964().string
            if (matches(name, secretNames(), true)) {
                // The limit is 6 blocks from the player. If the player is gone, the non-local
                // return ends the whole handler, not just this id.
                if (entity.method_5739(mc.field_1724 ?: return) <= 6f) SecretPickupEvent.Item(entity).postAndCatch()
            }
        }
    }
}
