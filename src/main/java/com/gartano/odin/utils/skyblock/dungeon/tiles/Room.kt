package com.gartano.odin.utils.skyblock.dungeon.tiles

import com.gartano.odin.utils.Vec2
import net.minecraft.class_2338

/**
 * A dungeon room found in the world: its [data], the tile it was found from ([center]), all of its tiles, the way it
 * faces and the corner ([clayPos]) that positions in the room are counted from.
 */
class Room(val data: RoomData, val center: Vec2, val roomComponents: Set<RoomComponent>, val rotation: Rotations, val clayPos: class_2338)
