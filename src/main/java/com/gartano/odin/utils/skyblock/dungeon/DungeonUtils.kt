package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import net.minecraft.class_2246
import net.minecraft.class_2338
import net.minecraft.class_2484
import net.minecraft.class_2680
import kotlin.math.ceil

/**
 * The state of the dungeon run, which [DungeonListener] keeps from the sidebar, the tab list and the chat, and the rules
 * that features ask of it.
 */
object DungeonUtils {
    val inDungeons: Boolean get() = LocationUtils.isOnIslands(Island.Dungeon)

    /** Set when a boss first speaks, the Watcher of the blood room aside. */
    var inBoss = false
    /**
     * True from entering the dungeon until the first boss line since the world loaded.
     */
    val inClear: Boolean get() = inDungeons && !inBoss

    var floor: Floors? = null
    var currentPhase = M7Phases.Unknown

    /** The players of the run by name, the local player among them. */
    val players = LinkedHashMap<String, DungeonPlayer>()

    /** The names (lower case) of the teammates in the order the leap menu shows them, set by command; empty for the tab list's order. */
    var customLeapOrder: List<String> = emptyList()

    var secretsFound = 0
    var totalSecrets = 0
    var openRoomCount = 0

    /** How many secrets a full score needs on this floor. */
    val secretsNeeded: Int get() = ceil(totalSecrets * (floor?.secretPercentage ?: 1.0)).toInt()

    /**
     * Falls back to EMPTY while the local player isn't listed yet, so this is never null.
     */
    val currentDungeonPlayer: DungeonPlayer get() = players[mc.field_1724?.method_5477()?.string] ?: DungeonPlayer.EMPTY

    /** The other players of the run, those of the custom leap order first and in its order. */
    val leapTeammates: List<DungeonPlayer>
        get() = players.values.filter { it != currentDungeonPlayer }.sortedBy { player ->
            customLeapOrder.indexOf(player.name.lowercase()).takeIf { it >= 0 } ?: customLeapOrder.size
        }

    /**
     * Compares only the number, so isFloor(7) holds on F7 and M7 alike. It is false while the
     * floor is unknown.
     */
    fun isFloor(vararg floors: Int): Boolean = floor?.floorNumber in floors.toList()

    /** A cooldown as it is for the player: a mage's is cut by 25% and by a further 1% for every two class levels. */
    fun getCooldown(cooldown: Long): Long {
        val player = currentDungeonPlayer
        // Outside dungeons, or for any class but Mage, the cooldown is returned unchanged.
        if (!inDungeons || player.clazz != DungeonClass.Mage) return cooldown
        // Multiplying before dividing keeps precision in integer maths. At class level 50, 75 - 25
        // = 50, so 10000 becomes 5000.
        return cooldown * (75 - player.clazzLvl / 2) / 100
    }

    /** A chest, a lever or a skull: a block the player clicks to get a secret. */
    fun isSecret(state: class_2680, pos: class_2338): Boolean {
        val block = state.method_26204()
        return block == class_2246.field_10034 || block == class_2246.field_10380 || block == class_2246.field_10363 || block is class_2484
    }

    /** The position in the room of a block of the world, counted from the room's corner as if it faced north. */
    fun getRoomPos(room: Room, pos: class_2338): class_2338? {
        // Offsets from clayPos, while y is kept as it is.
        val x = pos.method_10263() - room.clayPos.method_10263()
        val z = pos.method_10260() - room.clayPos.method_10260()
        return when (room.rotation) {
            Rotations.NORTH -> class_2338(x, pos.method_10264(), z)
            // Turned so the room reads as facing north, e.g. facing EAST, an offset x 3, z 5
            // becomes 5, -3.
            Rotations.EAST -> class_2338(z, pos.method_10264(), -x)
            Rotations.SOUTH -> class_2338(-x, pos.method_10264(), -z)
            Rotations.WEST -> class_2338(-z, pos.method_10264(), x)
            // Without a rotation, no room position can be given.
            Rotations.NONE -> null
        }
    }

    /** The block of the world at a position in the room (see [getRoomPos]). */
    fun getRealCoords(room: Room, pos: class_2338): class_2338 {
        val x = pos.method_10263()
        val z = pos.method_10260()
        // The inverse of getRoomPos: facing EAST, 5, -3 maps back to offsets 3, 5. NONE is treated
        // as NORTH.
        val (dx, dz) = when (room.rotation) {
            Rotations.NORTH, Rotations.NONE -> x to z
            Rotations.EAST -> -z to x
            Rotations.SOUTH -> -x to -z
            Rotations.WEST -> z to -x
        }
        return class_2338(room.clayPos.method_10263() + dx, pos.method_10264(), room.clayPos.method_10260() + dz)
    }
}
