package com.gartano.odin.events

import com.gartano.odin.events.core.Event
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room

/**
 * The player walked into a dungeon [room], or out of the rooms (into the boss or out of the dungeon) when it is null.
 */
class RoomEnterEvent(val room: Room?) : Event()
