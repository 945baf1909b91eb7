package com.gartano.odin.features.impl.dungeon.map

import com.gartano.odin.OdinMod.mc
import net.minecraft.class_2683

/**
 * The dungeon map that the server draws on the map item, read into its rooms and doors: rooms are squares of one colour on a
 * grid, the gap between two tiles of one room is filled, and a door is a short piece in the middle of a gap.
 */
object DungMap {
    /** A room tile, a filled gap of a room, or the gap a door sits in, in map pixels, with its map colour id. */
    class Tile(val x: Int, val y: Int, val width: Int, val height: Int, val color: Int, val isDoor: Boolean)

    val tiles = ArrayList<Tile>()

    /** The map pixel of the corner of the first tile of the grid, and the pixels from one tile to the next. */
    var startX = 0
    var startY = 0
    var step = 20

    /** The rooms on the map: tiles joined by filled gaps count once. */
    var roomCount = 0

    // The map is read once the game has applied the packet to the map's state.
    fun onReceive(packet: class_2683) {
        val colors = mc.field_1687?.method_17891(packet.comp_2270())?.field_122 ?: return
        // Pixels outside 0..127 read as 0, so probes past the map edge count as empty. The mask
        // turns the signed byte into a colour id from 0 to 255.
        val color = { x: Int, y: Int -> if (x in 0..127 && y in 0..127) colors[y * 128 + x].toInt() and 0xFF else 0 }
        // The first row of 16 green pixels is the entrance's top edge: its length is the room size, and the grid runs from it
        val entrance = (0 until 128 * 128).firstOrNull { i -> (0 until 16).all { color(i % 128 + it, i / 128) == GREEN } } ?: return
        // The full length of the entrance's green top row. It can be longer than the 16 pixels
        // that found it.
        val size = (0 until 128).takeWhile { color(entrance % 128 + it, entrance / 128) == GREEN }.size
        // Each tile is followed by a 4 pixel gap. For example, a size of 16 gives a step of 20.
        step = size + 4
        // The grid's first column is the entrance's column taken modulo step. For example, an
        // entrance at x 45 with step 20 gives startX 5.
        startX = entrance % 128 % step
        startY = entrance / 128 % step

        tiles.clear()
        val rooms = HashMap<Pair<Int, Int>, Pair<Int, Int>>()
        // Follows the links up to the tile that points at itself, which is the root of its room.
        fun find(tile: Pair<Int, Int>): Pair<Int, Int> = rooms[tile]?.takeIf { it != tile }?.let(::find) ?: tile
        for (col in 0..5) for (row in 0..5) {
            val x = startX + col * step
            val y = startY + row * step
            val room = color(x, y).takeIf { it != 0 } ?: continue
            tiles.add(Tile(x, y, size, size, room, false))
            rooms.putIfAbsent(col to row, col to row)
            // A gap filled at its edge belongs to the room; one filled only in its middle holds a door
            for ((dx, dy) in listOf(1 to 0, 0 to 1)) {
                val gapX = x + dx * size
                val gapY = y + dy * size
                val (width, height) = if (dx == 1) 4 to size else size to 4
                if (color(gapX, gapY) != 0) {
                    tiles.add(Tile(gapX, gapY, width, height, room, false))
                    val next = col + dx to row + dy
                    // Joins the two sets: the next tile's root is pointed at this tile's root.
                    rooms[find(next.also { rooms.putIfAbsent(it, it) })] = find(col to row)
                } else color(gapX + dx * 2 + dy * size / 2, gapY + dy * 2 + dx * size / 2).takeIf { it != 0 }?.let {
                    tiles.add(Tile(gapX, gapY, width, height, it, true))
                }
            }
        }
        // Counts one room for each distinct root.
        roomCount = rooms.keys.map(::find).toSet().size
    }

    private const val GREEN = 30
}
