package com.gartano.odin.utils.skyblock.dungeon.tiles

/**
 * Which way a room faces, found by the corner of its tile (offset [x], [z] from the tile's centre) where the blue
 * terracotta sits on its roof. Positions in a room are counted from that corner; [NONE] means it wasn't found yet.
 */
enum class Rotations(val x: Int, val z: Int) {
    /**
     * Going down the list the corners run clockwise from above: north-west, north-east,
     * south-east, south-west.
     */
    NORTH(-15, -15),
    EAST(15, -15),
    SOUTH(15, 15),
    WEST(-15, 15),
    NONE(0, 0)
}
