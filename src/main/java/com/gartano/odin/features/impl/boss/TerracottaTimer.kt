package com.gartano.odin.features.impl.boss

import com.gartano.odin.events.BlockUpdateEvent
import com.gartano.odin.events.RenderEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.Module
import net.minecraft.class_2338
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Floor 6 boss: each flower pot that appears grows a terracotta after a fixed time; counts that time down above the pot.
 */
object TerracottaTimer : Module("Terracotta Timer", "Shows above each flower pot in the Floor 6 boss how long until its terracotta spawns.") {
    class Terracotta(val pos: class_2338, var timeLeft: Float)

    /**
     * Copy-on-write, so rendering can iterate while the handlers add entries.
     */
    val terracottas = CopyOnWriteArrayList<Terracotta>()

    init {
        on<BlockUpdateEvent>(TerracottaBlockListener)
        on<TickEvent.Server>(TerracottaTick)
        on<RenderEvent.Extract>(TerracottaTimerRender)
    }

    /** Green with more than 5 seconds left, gold with more than 2, red below. */
    fun colorCode(time: Float): String = when {
        // Boundaries fall to the lower colour: exactly 5 is gold and exactly 2 is red.
        time > 5f -> "§a"
        time > 2f -> "§6"
        else -> "§c"
    }
}
