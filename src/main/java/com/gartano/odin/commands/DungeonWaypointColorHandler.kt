/*
 * Checks a colour string against a pattern, then applies it as the dungeon waypoint colour and
 * sends a message echoing it back.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.modMessage

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

private typealias Hex = String

object DungeonWaypointColorHandler : (Hex) -> Unit {
    override fun invoke(hex: Hex) {
        // A failed match returns early after sending a message, so no colour is set.
        if (!Regex(u3bau3c0u3b2u3b4u3b3.ξτ("")).matches(hex)
            ) return modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))

        DungeonWaypoints.setColor(Color(hex))
        modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + hex)
    }
}
