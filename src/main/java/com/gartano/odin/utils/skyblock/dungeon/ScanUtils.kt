package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.JsonResourceLoader
import com.gartano.odin.utils.Vec2
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomComponent
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_7923

/**
 * Finds the dungeon room the player is in from the world's blocks. The dungeon is a grid of 32x32 tiles from x, z = -200;
 * a tile is told by its core, the blocks of the column at its centre, and the room data names the room of each core.
 */
object ScanUtils {
    /** The room data by core: each core of a room stands for it. */
    private val roomList: Map<Int, RoomData> by lazy {
        // If two rooms list the same core, the later entry wins. A missing file gives an empty
        // map, so no room is ever found.
        JsonResourceLoader.loadJson<List<RoomData>>("/assets/odin/rooms.json", emptyList()).flatMap { data -> data.cores.map { it to data } }.toMap()
    }

    var currentRoom: Room? = null
    var lastCenter: Vec2? = null

    /** The rooms entered in this dungeon, one per room name. */
    val scannedRooms = ArrayList<Room>()

    fun init() {
        on<TickEvent.End> { ScanUtilsTickHandler(this) }
        on<RoomEnterEvent>(RoomEnterListener)
        on<WorldEvent.Load> {
            // Scanned rooms belong to a single dungeon, so they are dropped on every world load.
            currentRoom = null
            lastCenter = null
            scannedRooms.clear()
        }
    }

    /** The centre of the tile that holds the block column x, z. */
    fun getRoomCenter(x: Int, z: Int): Vec2 = Vec2(Math.floorDiv(x + 200, 32) * 32 - 185, Math.floorDiv(z + 200, 32) * 32 - 185)

    /** The room whose tile is centred at [pos], with all its tiles and the way it faces, or null when no room data has its core. */
    fun getRoomFromPos(pos: Vec2): Room? {
        // A core that isn't in the data means the tile is not a known room, so null is returned.
        val data = roomList[getCore(pos)] ?: return null
        val components = findComponents(pos, data)
        val height = getTopLayerOfRoom(pos)
        for (component in components) {
            for (rotation in Rotations.entries) {
                if (rotation == Rotations.NONE) continue
                // Looks for the corner block at the roof height. The first tile and rotation that
                // match fix both the rotation and the corner.
                val corner = class_2338(component.vec2.x + rotation.x, height, component.vec2.z + rotation.z)
                if (mc.field_1687?.method_8320(corner)?.method_26204() == class_2246.field_10409) return Room(data, pos, components, rotation, corner)
            }
        }
        // No corner was found, so the room gets NONE at the tile centre, which the tick handler
        // never posts.
        return Room(data, pos, components, Rotations.NONE, class_2338(pos.x, height, pos.z))
    }

    /** The top block of the tile centred at [pos]. */
    fun getRealCoords(pos: Vec2): class_2338 = class_2338(pos.x, getTopLayerOfRoom(pos), pos.z)

    /** The hash of the ids of the blocks in the column at [pos], from y 140 down to 12. */
    fun getCore(pos: Vec2): Int {
        // Without a world, every tile's core is 0.
        val world = mc.field_1687 ?: return 0
        // Joins the 129 block ids from top to bottom and hashes them with String.hashCode.
        // Identical columns always give the same core.
        return (140 downTo 12).joinToString("") { y ->
            class_7923.field_41175.method_10221(world.method_8320(class_2338(pos.x, y, pos.z)).method_26204()).toString()
        }.hashCode()
    }

    // The tiles next to each other, starting at pos, whose cores belong to the same room
    private fun findComponents(pos: Vec2, data: RoomData): Set<RoomComponent> {
        // Breadth-first search over the four tiles 32 blocks away. Each tile is added only once,
        // so the search always ends.
        val found = linkedSetOf(RoomComponent(pos))
        val queue = ArrayDeque(listOf(pos))
        while (queue.isNotEmpty()) {
            val tile = queue.removeFirst()
            for ((dx, dz) in listOf(32 to 0, -32 to 0, 0 to 32, 0 to -32)) {
                val next = Vec2(tile.x + dx, tile.z + dz)
                if (RoomComponent(next) !in found && roomList[getCore(next)] == data) {
                    found.add(RoomComponent(next))
                    queue.add(next)
                }
            }
        }
        return found
    }

    // The height of the highest block in the column at pos, the roof of its room
    private fun getTopLayerOfRoom(pos: Vec2): Int =
        (140 downTo 12).firstOrNull { mc.field_1687?.method_8320(class_2338(pos.x, it, pos.z))?.method_26215() == false } ?: 0
}
