/*
 * Watches block updates during the floor 6 boss and records each new class_2362 position once in
 * TerracottaTimer.terracottas.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import net.minecraft.class_2362

internal object TerracottaBlockListener : (BlockUpdateEvent) -> Unit {
    override fun invoke(event: BlockUpdateEvent) {
        if (!DungeonUtils.isFloor(6) || !DungeonUtils.inBoss || event.state.block !is class_2362) return
        // Positions already listed are skipped, so their timers aren't reset; a null floor counts
        // as non-MM and gets 15f.
        if (TerracottaTimer.terracottas.none { it.pos == event.pos }) TerracottaTimer.terracottas.add(TerracottaTimer.Terracotta(event.pos, if(DungeonUtils.floor?.isMM == true) 12f else 15f))
    }
}
