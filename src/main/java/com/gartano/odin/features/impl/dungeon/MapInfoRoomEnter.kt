/*
 * Handles room-enter events for MapInfo: every entry clears the pending pair, and entering a blood
 * room sets MapInfo's box from two room-relative points converted to world coordinates.
 */
package com.gartano.odin.features.impl.dungeon

import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType
import net.minecraft.class_2338
import net.minecraft.class_238

internal object MapInfoRoomEnter : (RoomEnterEvent) -> Unit {
    override fun invoke(event: RoomEnterEvent) {
        with(MapInfo) {
            // Runs before the type check, so it resets even when the room or its data is null.
            pendingPair = null

            when(event.room?.data?.type){
                // Only blood rooms change box; every other type, including null, leaves the
                // previous box in place.
                RoomType.BLOOD -> box = class_238.method_54784(
                    DungeonUtils.getRealCoords(event.room, class_2338(16, 69, 29)),
                    DungeonUtils.getRealCoords(event.room, class_2338(14, 69, 29)),
                ).method_1009(0.0, 4.0, 0.0)
                else -> {}
            }
        }
    }
}
