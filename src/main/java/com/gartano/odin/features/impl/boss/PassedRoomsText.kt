/*
 * Turns a dungeon room into display text: a fixed prefix from a helper call, followed by the
 * room's data name.
 */
package com.gartano.odin.features.impl.boss

import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object PassedRoomsText: (Room) -> CharSequence {
    override fun invoke(room: Room): CharSequence =
        u3bau3c0u3b2u3b4u3b3.ξτ("\ud16c\u7a58") + room.data.name
}
