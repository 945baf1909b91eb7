package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.skyblock.dungeon.Blessing
import com.gartano.odin.utils.skyblock.dungeon.DungeonClass
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils

/**
 * Which of the dragons spawning together the player goes to: the first in [priorityList], unless the team has the power to split,
 * when the archer (and the solo debuffer) take the other one.
 */
object DragonPriority {
    /**
     * Both comparators rank dragons by their position in this list, first to last.
     */
    val priorityList = listOf(WitherDragonsEnum.Red, WitherDragonsEnum.Orange, WitherDragonsEnum.Blue, WitherDragonsEnum.Purple, WitherDragonsEnum.Green)

    fun select(spawning: List<WitherDragonsEnum>): WitherDragonsEnum {
        // first() throws on an empty list, so callers must pass at least one dragon.
        val first = spawning.sortedWith(PriorityAscendingComparator(priorityList)).first()
        // With a single dragon, or the priority toggle off, there is nothing to split.
        if (spawning.size < 2 || !WitherDragons.dragonPriorityToggle) return first

        // Paul's buff raises the power blessing by a quarter; a split with Purple in it is the easy one
        val power = Blessing.Power.level * (if (WitherDragons.paulBuff) 1.25 else 1.0) + Blessing.Time.level
        val needed = if (WitherDragonsEnum.Purple in spawning) WitherDragons.easyPower else WitherDragons.normalPower
        // For example, Power 4 with the buff and Time 2 gives 4 × 1.25 + 2 = 7.0. Below the needed
        // value nobody splits.
        if (power < needed) return first

        val clazz = DungeonUtils.currentDungeonPlayer.clazz
        // A soloDebuff of 0 picks Tank; any other value picks Healer.
        val soloDebuffer = if (WitherDragons.soloDebuff == 0) DungeonClass.Tank else DungeonClass.Healer
        // && binds before ||, so the archer always takes the other dragon, and the solo debuffer
        // only with soloDebuffOnAll or Purple spawning.
        val takesOther = clazz == DungeonClass.Archer || clazz == soloDebuffer && (WitherDragons.soloDebuffOnAll || WitherDragonsEnum.Purple in spawning)
        return if (takesOther) spawning.sortedWith(PriorityDescendingComparator(priorityList)).first() else first
    }
}
