package com.gartano.odin.utils.skyblock

import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.scheduleTask
import net.minecraft.class_1531
import net.minecraft.class_1570
import net.minecraft.class_1589

/**
 * The state of a Kuudra run: the phase (1 supplies, 2 build, 3 and 4 the boss), who used Fresh Tools and when, the boss,
 * the supply giants, the pile stands and the build progress read from them. Reset when a world loads.
 */
object KuudraUtils {
    val inKuudra: Boolean get() = LocationUtils.isOnIslands(Island.Kuudra)

    var phase = 0

    /** Build progress of the ballista in percent, and the players helping build it. */
    var fuel = 0
    var count = 0

    /** Player name to the time they used Fresh Tools; null once it ran out. */
    val freshTimes = HashMap<String, Long?>()

    var kuudraEntity: class_1589? = null
    val chests = ArrayList<class_1570>()
    val standEntities = ArrayList<class_1531>()

    /** A party member calling their Fresh Tools: group 2 is the name. */
    val playerRegex = Regex("^Party > (\\[[^]]+] )?(\\w{1,16}): FRESH$")

    /** The player's own Fresh Tools perk. */
    val otherRegex = Regex("^Your Fresh Tools Perk bonus doubles your building speed for the next 10 seconds!$")

    private val standNameRegex = Regex("BRING SUPPLY CHEST HERE|PROGRESS: \\d+%")
    private val buildRegex = Regex("Building Progress (\\d+)% \\((\\d+) Players? Helping\\)")

    fun init() {
        on<ChatPacketEvent>(KuudraChatHandler)
        on<WorldEvent.Load>(KuudraUtilsWorldLoadHandler)
        on<TickEvent.End> { KuudraUtilsUpdate() }
    }

    /** Runs [task] after [ticks] client ticks, and every [ticks] ticks from then on when [repeat] is set. */
    fun schedule(ticks: Int, repeat: Boolean = false, task: () -> Unit) {
        scheduleTask(ticks) {
            task()
            if (repeat) schedule(ticks, true, task)
        }
    }

    fun nameMatchPattern() = standNameRegex

    fun groupPattern() = buildRegex
}

/** The task that ends [name]'s Fresh Tools. */
internal fun playerExpiry(name: String): () -> Unit = RemoveFresher(name)

/** The task that ends the player's own Fresh Tools. */
internal val ownPlayerExpiry: () -> Unit = RemoveSelfFresher
