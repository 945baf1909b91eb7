/*
 * On each end-of-tick event, this works out which dungeon room the coordinates read from
 * mc.field_1724 fall in, and posts RoomEnterEvent when that room changes. Outside the Dungeon and
 * SinglePlayer islands, or in the boss, it posts a null room while ScanUtils.currentRoom is set.
 * Rooms in ScanUtils.scannedRooms are matched first, and ScanUtils.getRoomFromPos is tried only
 * after that. ScanUtils.lastCenter is shared state written every tick before matching.
 */
package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.utils.logMessage
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations

import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

object ScanUtilsTickHandler {

    operator fun invoke(event: TickEvent.End) {
        if (mc.field_1687 != null && mc.field_1724 != null) {
            if (!(LocationUtils.isOnIslands(Island.Dungeon) || LocationUtils.isOnIslands(Island.SinglePlayer)) || DungeonUtils.inBoss) {
                if (ScanUtils.currentRoom != null) {
                    RoomEnterEvent(null).postAndCatch()
                }
                return
            }

            val currentRoomPos = ScanUtils.getRoomCenter(mc.field_1724?.method_23317()?.toInt() ?: return, mc.field_1724?.method_23321()?.toInt() ?: return)
            // On SinglePlayer an unchanged center skips the rest, but on Dungeon the lookup
            // repeats every tick.
            if (currentRoomPos == ScanUtils.lastCenter && LocationUtils.isOnIslands(Island.SinglePlayer)) return
            ScanUtils.lastCenter = currentRoomPos

            // A room that was already scanned only fires again when the current room doesn't cover this position
            ScanUtils.scannedRooms.find { it.roomComponents.any { component -> component.vec2 == currentRoomPos } }?.let { knownRoom ->
                if (ScanUtils.currentRoom?.roomComponents?.none { component -> component.vec2 == currentRoomPos } == true)
                    RoomEnterEvent(knownRoom).postAndCatch()
                return
            }

            val newRoom = ScanUtils.getRoomFromPos(currentRoomPos)
            if (newRoom != null) {
                // A room whose rotation is still NONE is not announced, so a later tick retries
                // it.
                if (newRoom.rotation != Rotations.NONE) RoomEnterEvent(newRoom).postAndCatch()
                return
            }
            // Reached only when neither a known nor a new room matched, this logs the center and
            // its getRealCoords result.
            if (LocationUtils.isOnIslands(Island.Dungeon) && !DungeonUtils.inBoss || LocationUtils.isOnIslands(Island.SinglePlayer))
                logMessage("${u3bau3c0u3b2u3b4u3b3.ξτ("")}$currentRoomPos${u3bau3c0u3b2u3b4u3b3.ξτ("")}${ScanUtils.getRealCoords(currentRoomPos)}")
        }
    }
}
