package com.gartano.odin.utils.skyblock.dungeon

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.WorldEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.events.core.onReceive
import com.gartano.odin.utils.noControlCodes
import net.minecraft.class_2703
import net.minecraft.class_5900
import kotlin.jvm.optionals.getOrNull
import kotlin.math.roundToInt

/**
 * Keeps [DungeonUtils]' state of the run: the floor from the sidebar, the players, secrets, opened rooms and blessings
 * from the tab list, the boss and its phase from the chat; all of it is forgotten when a world loads.
 */
object DungeonListener {
    /**
     * The group takes the floor code, e.g. "M4", matched against the Floors names. An unknown code
     * sets floor to null.
     */
    private val floorRegex = Regex("The Catacombs \\((\\w+)\\)")
    private val bossRegex = Regex("^\\[BOSS] ([^:]+):")

    // "[302] Name (Mage XL)", with an optional rank before the name and a symbol after it; DEAD or EMPTY in place of the class
    private val playerRegex = Regex("^\\[\\d+] (?:\\[[\\w+]+] )?(\\w{1,16})(?: \\S+)? \\((\\w+)(?: ([IVXLCDM]+))?\\)$")
    private val secretsFoundRegex = Regex("^Secrets Found: (\\d+)$")
    private val secretsPercentRegex = Regex("^Secrets Found: ([\\d.]+)%$")
    private val openedRoomsRegex = Regex("^Opened Rooms: (\\d+)$")
    private val blessingRegex = Regex("Blessing of (\\w+) ([IVXLCDM]+)")

    fun init() {
        onReceive<class_5900> {
            // Both texts are joined, so a line split between them still matches.
            val team = method_34179().getOrNull() ?: return@onReceive
            val line = (team.method_34187().string + team.method_34188().string).noControlCodes
            floorRegex.find(line)?.let { match -> DungeonUtils.floor = Floors.entries.find { it.name == match.groupValues[1] } }
        }

        onReceive<class_2703> {
            // Only packets carrying display names are read, and only on the Dungeon island.
            if (!DungeonUtils.inDungeons || class_2703.class_5893.field_29139 !in method_46327()) return@onReceive
            method_46329().forEach { entry -> entry.comp_1111()?.let { readTabLine(it.string.noControlCodes.trim()) } }
        }

        on<ChatPacketEvent> {
            // Boss lines are ignored until the floor is known.
            if (DungeonUtils.floor == null) return@on
            val boss = bossRegex.find(value.noControlCodes)?.groupValues?.get(1) ?: return@on
            // The Watcher speaks during the clear, so his lines don't mark the boss fight.
            if (boss == "The Watcher") return@on
            DungeonUtils.inBoss = true
            // isFloor(7) holds on both F7 and M7. A speaker with no matching phase leaves the
            // phase unchanged.
            if (DungeonUtils.isFloor(7)) M7Phases.entries.find { it.boss == boss }?.let { DungeonUtils.currentPhase = it }
        }

        on<WorldEvent.Load> {
            // Everything is reset here, because these objects and enums serve every run.
            DungeonUtils.inBoss = false
            DungeonUtils.floor = null
            DungeonUtils.currentPhase = M7Phases.Unknown
            DungeonUtils.players.clear()
            DungeonUtils.secretsFound = 0
            DungeonUtils.totalSecrets = 0
            DungeonUtils.openRoomCount = 0
            Blessing.entries.forEach { it.level = 0 }
        }
    }

    private fun readTabLine(line: String) {
        playerRegex.find(line)?.destructured?.let { (name, clazz, level) ->
            if (clazz == "EMPTY") return
            val player = DungeonUtils.players.getOrPut(name) { DungeonPlayer(name, DungeonClass.Unknown) }
            player.isDead = clazz == "DEAD"
            DungeonClass.entries.find { it.name == clazz }?.let {
                player.clazz = it
                player.clazzLvl = romanToInt(level)
            }
            // Skin and UUID only update once an entity of that name is in the world.
            mc.field_1687?.method_18456()?.find { it.method_5477().string == name }?.let {
                player.playerSkin = it.method_52814()
                player.uuid = it.method_5667().toString()
            }
            // A player line is never also read as a secrets, rooms or blessing line.
            return
        }
        secretsFoundRegex.find(line)?.let { DungeonUtils.secretsFound = it.groupValues[1].toInt() }
        secretsPercentRegex.find(line)?.groupValues?.get(1)?.toDoubleOrNull()?.takeIf { it > 0 }?.let {
            // Uses the last secretsFound seen: 20 found at 40.0% gives 20 / 0.4 = 50. A 0% value
            // is skipped, avoiding a division by zero.
            DungeonUtils.totalSecrets = (DungeonUtils.secretsFound / (it / 100)).roundToInt()
        }
        openedRoomsRegex.find(line)?.let { DungeonUtils.openRoomCount = it.groupValues[1].toInt() }
        blessingRegex.find(line)?.destructured?.let { (name, level) -> Blessing.entries.find { it.name == name }?.level = romanToInt(level) }
    }

    /**
     * A numeral smaller than the next one is subtracted: "XIV" = 10 - 1 + 5 = 14. Unknown letters
     * count as 0, and an empty string gives 0.
     */
    private fun romanToInt(numeral: String): Int {
        val values = numeral.map { mapOf('I' to 1, 'V' to 5, 'X' to 10, 'L' to 50, 'C' to 100, 'D' to 500, 'M' to 1000)[it] ?: 0 }
        return values.indices.sumOf { if (it + 1 < values.size && values[it] < values[it + 1]) -values[it] else values[it] }
    }
}
