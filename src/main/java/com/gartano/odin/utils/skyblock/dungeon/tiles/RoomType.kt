package com.gartano.odin.utils.skyblock.dungeon.tiles

/**
 * The kinds of dungeon rooms, as the room data names them.
 */
enum class RoomType {
    NORMAL, PUZZLE, TRAP, FAIRY, RARE, BLOOD, ENTRANCE
}
