/*
 * Handles room-enter events by making the entered room current, adding it to the scanned list when
 * its name is new, and logging its name, rotation and center.
 */
package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.logMessage
import kydpo.susg1.u3bau3c0u3b2u3b4u3b3

internal object RoomEnterListener : (RoomEnterEvent) -> Unit {
    override fun invoke(event: RoomEnterEvent) {
        // This is assigned even when null, and a null room then returns before logging unless some
        // scanned room also has a null name.
        ScanUtils.currentRoom = event.room

        // Keep one entry per room name
        if (ScanUtils.scannedRooms.none { it.data.name == ScanUtils.currentRoom?.data?.name }) ScanUtils.scannedRooms.add(ScanUtils.currentRoom ?: return)

        logMessage(event.room?.data?.name + u3bau3c0u3b2u3b4u3b3.ξτ("") + event.room?.rotation + u3bau3c0u3b2u3b4u3b3.ξτ("") + event.room?.center)
    }
}
