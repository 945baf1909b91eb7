/*
 * Resolves a waypoint type from text: looks it up in DungeonWaypoints.WaypointType, selects a
 * match by its ordinal, and reports the outcome through modMessage.
 */
package com.gartano.odin.commands

import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.utils.capitalizeFirst
import com.gartano.odin.utils.modMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object WaypointTypeHandler : (String) -> Unit {
    override fun invoke(type: String) {
        val found = DungeonWaypoints.WaypointType.fromString(type)
        // A null from fromString means no type matched, so the else branch selects nothing and
        // sends only a separate message.
        if (found != null) {
            // selectType receives the enum ordinal, so reordering WaypointType entries changes
            // which type this selects.
            DungeonWaypoints.selectType(found.ordinal)
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ("") + found.displayName.lowercase().capitalizeFirst())
        } else
            modMessage(u3bau3c0u3b2u3b4u3b3.ξτ(""))
    }
}
