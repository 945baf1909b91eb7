/*
 * At each tick end during dungeon clear, scans named class_1531 entities, queues hidden unstarred
 * ones for removal and records the entity found beneath each starred one in
 * Highlight.highlightedEntities.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

import net.minecraft.class_1297
import net.minecraft.class_1531

internal object HighlightTickHandler : (TickEvent.End) -> Unit {
    override fun invoke(event: TickEvent.End) {
        // Parsed as (neither mode active) or not in clear, so either mode alone is enough, but
        // inClear is always required.
        if (!Highlight.isActiveInDungeon() && !Highlight.isActiveInBoss() || !DungeonUtils.inClear) return

        // Removals wait until the loop ends, so the world's entity collection is not changed while
        // it is being iterated.
        val entitiesToRemove = mutableListOf<class_1297>()
        Highlight.mc.field_1687?.method_18112()?.forEach { entity ->
            if (!entity.method_5805() || entity !is class_1531) return@forEach
            val entityName = entity.method_5477().string
            if (Highlight.entityNames().none { entityName.contains(it) }) return@forEach

            val isStarred = Highlight.starredRegex.matches(entityName)
            if (Highlight.removeHidden && entity.method_5767() && !isStarred) {
                entitiesToRemove.add(entity)
            }

            // The mob itself sits one block below its name tag
            val bb = entity.method_5829().method_989(0.0, -1.0, 0.0)
            // Only the first entity matching HighlightEntityFilter in the shifted box is added.
            if (Highlight.markStarred && isStarred) Highlight.mc.field_1687?.method_8333(entity, bb, HighlightEntityFilter)
                ?.firstOrNull()?.let { entity -> Highlight.highlightedEntities.add(entity) }
        }

        entitiesToRemove.forEach { it.method_5650(class_1297.class_5529.field_26999) }
        Highlight.highlightedEntities.removeIf(HighlightAliveFilter)
    }
}
