/*
 * Tracks the five dragons and picks which one to call out when they start spawning. Each enum
 * entry pairs fixed spawn and kill geometry with mutable state for the current run.
 * handleSpawnPacket drops every particle packet except the spawn burst and marks the dragon whose
 * ranges hold the particle's coordinates as spawning. Once two dragons are spawning and no
 * priority dragon is set, it picks one through DragonPriority.select, sends the enabled alerts and
 * stores the choice in WitherDragons.priorityDragon.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.Color
import com.gartano.odin.utils.alert
import com.gartano.odin.utils.sendMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3
import net.minecraft.class_2338
import net.minecraft.class_238
import net.minecraft.class_2398
import net.minecraft.class_2675
import java.util.UUID

/**
 * The five dragons of the Floor 7 boss's last phase: where each spawns (its particles fall in [xRange] and [zRange] above [blockPos])
 * and the area it is killed in ([box]), with what is known of it in this run.
 */
enum class WitherDragonsEnum(
    val blockPos: class_2338,
    val xRange: ClosedFloatingPointRange<Double>,
    val zRange: ClosedFloatingPointRange<Double>,
    val box: class_238,
    val colorCode: Char,
    val color: Color,
    val weight: Int = 1,
) {
    Red(class_2338(27, 14, 59), 24.0..30.0, 56.0..62.0, class_238(14.5, 13.0, 45.5, 39.5, 28.0, 70.5), 'c', Color(255, 85, 85)),
    Orange(class_2338(85, 14, 56), 82.0..88.0, 53.0..59.0, class_238(72.0, 8.0, 47.0, 102.0, 28.0, 77.0), '6', Color(255, 170, 0)),
    Green(class_2338(27, 14, 94), 23.0..29.0, 91.0..97.0, class_238(7.0, 8.0, 80.0, 37.0, 28.0, 110.0), 'a', Color(85, 255, 85)),
    Blue(class_2338(84, 14, 94), 82.0..88.0, 91.0..97.0, class_238(71.5, 16.0, 82.5, 96.5, 26.0, 107.5), 'b', Color(85, 255, 255)),
    Purple(class_2338(56, 14, 125), 53.0..59.0, 122.0..128.0, class_238(45.5, 13.0, 113.5, 68.5, 23.0, 136.5), '5', Color(170, 0, 170));

    /**
     * Starts as DEAD, becomes SPAWNING in handleSpawnPacket, and returns to DEAD only through
     * reset here.
     */
    var state = WitherDragonState.DEAD
    /** Ticks until it has spawned, while it is spawning. */
    var timeLeft = 0
    var spawned = false
    var spawnCount = 0
    var uuid: UUID? = null
    var health = 0f

    companion object {
        /**
         * Enum entries live for the whole program, so their state carries from one run to the next
         * unless this is called.
         */
        fun reset() = entries.forEach {
            it.state = WitherDragonState.DEAD
            it.timeLeft = 0
            it.spawned = false
            it.spawnCount = 0
            it.uuid = null
            it.health = 0f
        }
    }
}

fun handleSpawnPacket(particle: class_2675) {
    // Only the particle burst sent when a dragon starts spawning matches all of these values
    if (particle.method_11545() != 20 || particle.method_11547() != 19.0 || particle.method_11551().method_10295() != class_2398.field_11240 ||
        particle.method_11548() != 2.0f || particle.method_11549() != 3.0f || particle.method_11550() != 2.0f ||
        particle.method_11543() != 0.0f || particle.method_11544() % 1 != 0.0 || particle.method_11546() % 1 != 0.0) return

    // Builds a pair of summed weight and dragon list. Dragons already SPAWNING count wherever the
    // particle is, so a later burst includes earlier dragons. For example, if Red is spawning and
    // a burst lands at x 26, z 94, Green is added, giving [Red, Green] with weight 2.
    val activated = WitherDragonsEnum.entries.fold(0 to mutableListOf<WitherDragonsEnum>()) { (activeCount, dragons), dragon ->
        when {
            dragon.state == WitherDragonState.SPAWNING -> { if (dragon !in dragons) dragons.add(dragon); activeCount + dragon.weight to dragons }
            particle.method_11544() in dragon.xRange && particle.method_11546() in dragon.zRange -> {
                if (WitherDragons.dragonAlerts && WitherDragons.spawnChat) sendMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}$dragon${u3bau3c0u3b2u3b4u3b3.ξτ("")}")
                // A repeat burst for a dragon that is already spawning takes the first branch, so
                // its 100-tick timer is not restarted.
                dragon.state = WitherDragonState.SPAWNING; dragon.timeLeft = 100
                dragons.add(dragon)
                activeCount + dragon.weight to dragons
            }

            else -> activeCount to dragons
        }
    }.let { if (it.second.isNotEmpty() && (it.second.size == 2 || it.first >= 2) && WitherDragons.priorityDragon == null) it.second
    else null }

    // This runs only for a non-empty list holding exactly two dragons or weight 2 or more, and
    // only while no priority dragon is set. With the default weight of 1, a lone dragon never
    // triggers it.
    activated?.let { list ->
        DragonPriority.select(list).let { dragon ->
            if (WitherDragons.dragonAlerts && WitherDragons.titleAlerts) alert("${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}${dragon.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}", true)
            // Lists each spawning dragon by its PriorityInitialSelector text in its colour, then
            // names the chosen dragon.
            if (WitherDragons.dragonAlerts && WitherDragons.chatAlerts) sendMessage("${list.joinToString(u3bau3c0u3b2u3b4u3b3.ξτ("")) { "${it.colorCode}${PriorityInitialSelector(it)}" }}${u3bau3c0u3b2u3b4u3b3.ξτ("")}${dragon.colorCode}${dragon.name}${u3bau3c0u3b2u3b4u3b3.ξτ("")}")
            // While this stays non-null, later bursts still mark dragons as spawning but select
            // nothing new.
            WitherDragons.priorityDragon = dragon
        }
    }
}
