/*
 * Defines a command body that takes four optional player names, suggests the current dungeon
 * players for each, stores the given names lowercased as DungeonUtils.customLeapOrder, and echoes
 * all four back in chat.
 */
package com.gartano.odin.commands

import com.github.stivais.commodore.nodes.Executable
import com.gartano.odin.utils.modMessage
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

/**
 * Each lambda re-reads DungeonUtils.players when suggestions are requested, so they follow the
 * live player map.
 */
private val suggestions1 = { DungeonUtils.players.keys.sorted() }
private val suggestions2 = { DungeonUtils.players.keys.sorted() }
private val suggestions3 = { DungeonUtils.players.keys.sorted() }
private val suggestions4 = { DungeonUtils.players.keys.sorted() }

/**
 * mapNotNull drops omitted names and shifts later ones forward: a null second name gives a
 * three-entry order.
 */
val MainCommandLeapOrderConfig: Executable.() -> Unit = {
    param(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        .suggests(suggestions1)
    param(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        .suggests(suggestions2)
    param(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        .suggests(suggestions3)
    param(u3bau3c0u3b2u3b4u3b3.ξτ(""))
        .suggests(suggestions4)
    runs { member1: String?, member2: String?, member3: String?, member4: String? ->
        DungeonUtils.customLeapOrder = listOf(member1, member2, member3, member4).mapNotNull { it?.lowercase() }
        // Kotlin string concatenation prints a null argument here as "null", even though it is
        // left out of the stored order.
        modMessage(
            u3bau3c0u3b2u3b4u3b3.ξτ("") + member1 +
                u3bau3c0u3b2u3b4u3b3.ξτ("") + member2 +
                u3bau3c0u3b2u3b4u3b3.ξτ("") + member3 +
                u3bau3c0u3b2u3b4u3b3.ξτ("") + member4
        )
    }
}
