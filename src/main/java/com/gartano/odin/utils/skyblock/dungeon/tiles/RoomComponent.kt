package com.gartano.odin.utils.skyblock.dungeon.tiles

import com.gartano.odin.utils.Vec2

/**
 * One 32x32 tile of a room, by its centre.
 */
data class RoomComponent(val vec2: Vec2)
