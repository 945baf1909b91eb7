package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases

object WitherDragonsBlockHandler : (BlockUpdateEvent) -> Unit {
    // In P5, a block at a dragon's position turning to air clears that dragon's flag
    override fun invoke(event: BlockUpdateEvent) {
        if (DungeonUtils.currentPhase == M7Phases.P5 && event.state.method_26215()) WitherDragonsEnum.entries.firstOrNull { it.blockPos == event.pos }?.spawned = false
    }
}
