package com.gartano.odin

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.RoomEnterEvent
import com.gartano.odin.events.SecretPickupEvent
import com.gartano.odin.events.TerminalEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.JsonResourceLoader
import com.gartano.odin.utils.skyblock.Island
import com.gartano.odin.utils.skyblock.LocationUtils
import com.gartano.odin.utils.skyblock.dungeon.DungeonClass
import com.gartano.odin.utils.skyblock.dungeon.DungeonUtils
import com.gartano.odin.utils.skyblock.dungeon.M7Phases
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import com.google.gson.GsonBuilder
import net.minecraft.class_1268
import net.minecraft.class_1703
import net.minecraft.class_1799
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2561
import net.minecraft.class_2645
import net.minecraft.class_2653
import net.minecraft.class_2680
import net.minecraft.class_2885
import net.minecraft.class_3944
import net.minecraft.class_3965
import net.minecraft.class_465
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DungeonTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val world = mc.field_1687

    // A room tile centred at x, z: the given blocks from y 60 up, the roof at 68, with the blue terracotta at one corner
    private fun buildTile(x: Int, z: Int, column: List<class_2248>, rotation: Rotations? = null) {
        // Block i of the column goes at y 60 + i, so nine blocks fill 60 to 68.
        column.forEachIndexed { i, block -> world.blockStates[class_2338(x, 60 + i, z)] = class_2680(block) }
        rotation?.let { world.blockStates[class_2338(x + it.x, 68, z + it.z)] = class_2680(class_2246.field_10409) }
    }

    private fun walkTo(x: Double, z: Double) {
        mc.field_1724.x = x
        mc.field_1724.z = z
        // The scan reads the new position on a tick.
        TickEvent.End.postAndCatch()
    }

    @AfterEach
    fun reset() {
        // Island, dungeon and scan state are shared objects, so each test starts from none.
        world.blockStates.clear()
        mc.field_1755 = null
        LocationUtils.setIsland(Island.Unknown)
        DungeonUtils.inBoss = false
        DungeonUtils.floor = null
        DungeonUtils.currentPhase = M7Phases.Unknown
        DungeonUtils.players.clear()
        ScanUtils.currentRoom = null
        ScanUtils.lastCenter = null
        ScanUtils.scannedRooms.clear()
        TerminalUtils.currentHandler = null
    }

    @Test
    fun `the room under the player is found from its blocks, and entering it posts it`() {
        val entered = mutableListOf<RoomEnterEvent>()
        Any().on<RoomEnterEvent> { entered.add(this) }
        game.sidebar(" ⏣ The Catacombs (F7)")
        // Tile centres are 32 apart along x: -185, -153, -121.
        buildTile(-185, -153, List(9) { class_2246.field_10234 }, Rotations.EAST)

        // Within the tile centred at -185, -153.
        walkTo(-180.5, -150.5)

        val room = entered.single().room!!
        assertEquals("Quiz", room.data.name)
        assertEquals(Rotations.EAST, room.rotation)
        assertEquals(room, ScanUtils.currentRoom)
        // Positions in the room count from its terracotta corner as if it faced north
        val block = class_2338(16, 69, 29)
        // (16, 69, 29) in an east-facing room at -185, -153 is x -185 + 15 - 29 = -199, z -153 -
        // 15 + 16 = -152.
        assertEquals(class_2338(-185 + 15 - 29, 69, -153 - 15 + 16), DungeonUtils.getRealCoords(room, block))
        // Converting back gives the room position again.
        assertEquals(block, DungeonUtils.getRoomPos(room, DungeonUtils.getRealCoords(room, block)))
        // The room data reads the same with a builder of its own
        assertEquals("Entrance", JsonResourceLoader.loadJson<List<RoomData>>("/assets/odin/rooms.json", emptyList(), GsonBuilder()).first().name)

        // Entering the boss leaves the rooms
        game.chat("[BOSS] Maxor: WELL! WELL! WELL! LOOK WHO'S HERE!")
        TickEvent.End.postAndCatch()
        // The last enter event holds no room.
        assertNull(entered.last().room)
    }

    @Test
    fun `a room of two tiles is entered once, and one without its terracotta or its data is not entered`() {
        val entered = mutableListOf<RoomEnterEvent>()
        Any().on<RoomEnterEvent> { entered.add(this) }
        game.sidebar(" ⏣ The Catacombs (F1)")
        // This tile and the one at -153 share the top four blocks and are read as one room.
        val lower = List(5) { class_2246.field_10540 } + List(4) { class_2246.field_10174 }
        buildTile(-185, -185, lower, Rotations.SOUTH)
        buildTile(-153, -185, List(5) { class_2246.field_10234 } + List(4) { class_2246.field_10174 })
        buildTile(-121, -185, List(9) { class_2246.field_10540 })
        buildTile(-185, -153, List(9) { class_2246.field_10174 })

        walkTo(-185.0, -185.0)
        walkTo(-153.0, -185.0)
        // Walking from one tile of Mural to the other posts it only once.
        assertEquals(listOf("Mural"), entered.map { it.room?.data?.name })
        assertEquals(2, ScanUtils.currentRoom!!.roomComponents.size)

        walkTo(-121.0, -185.0) // Entrance's core, but no terracotta: its rotation is unknown
        walkTo(-185.0, -121.0) // no room data has this core
        walkTo(-185.0, -153.0) // Blood, without terracotta
        // Still only the Mural entry.
        assertEquals(1, entered.size)
    }

    @Test
    fun `a boss speaking sets the boss and the phase, the Watcher does not`() {
        // With no dungeon on the sidebar, boss lines are ignored.
        game.chat("[BOSS] Maxor: WELL! WELL! WELL!")
        assertFalse(DungeonUtils.inBoss)

        game.sidebar(" ⏣ The Catacombs (F7)")
        game.chat("[BOSS] The Watcher: Things feel a little more roomy now, eh?")
        assertFalse(DungeonUtils.inBoss)
        assertTrue(DungeonUtils.inClear)

        game.chat("[BOSS] Maxor: WELL! WELL! WELL! LOOK WHO'S HERE!")
        assertTrue(DungeonUtils.inBoss)
        assertFalse(DungeonUtils.inClear)
        assertEquals(M7Phases.P1, DungeonUtils.currentPhase)
        game.chat("[BOSS] Goldor: Who dares trespass into my domain?")
        assertEquals(M7Phases.P3, DungeonUtils.currentPhase)
        // F7 lies in the floor range 6 to 7.
        assertTrue(DungeonUtils.isFloor(6, 7))
        assertFalse(DungeonUtils.floor!!.isMM)
    }

    @Test
    fun `the tab list gives the players with their classes and the secrets`() {
        mc.field_1724.name = class_2561.method_43470("Tester")
        game.sidebar(" ⏣ The Catacombs (F6)")
        game.tab("[302] Tester (Mage XL)", "[120] [MVP+] Other ♲ (Healer XV)", "[50] Gone (DEAD)", "Secrets Found: 17", "Secrets Found: 42.5%", "Opened Rooms: 6")

        // Ranks and symbols after the name are stripped; dead players stay in the list.
        assertEquals(listOf("Tester", "Other", "Gone"), DungeonUtils.players.keys.toList())
        assertEquals(DungeonClass.Healer, DungeonUtils.players["Other"]!!.clazz)
        assertTrue(DungeonUtils.players["Gone"]!!.isDead)
        // The player is left out of the leap list; a custom order matches names without regard to
        // case and puts them first.
        assertEquals(listOf("Other", "Gone"), DungeonUtils.leapTeammates.map { it.name })
        DungeonUtils.customLeapOrder = listOf("gone")
        assertEquals(listOf("Gone", "Other"), DungeonUtils.leapTeammates.map { it.name })
        DungeonUtils.customLeapOrder = emptyList()
        // A level 40 mage: 25% and 20% off
        assertEquals(16_500L, DungeonUtils.getCooldown(30_000L))
        // 17 found as 42.5% gives 17 / 0.425 = 40.
        assertEquals(40, DungeonUtils.totalSecrets)
        assertEquals(34, DungeonUtils.secretsNeeded)
        assertEquals(6, DungeonUtils.openRoomCount)
        mc.field_1724.name = class_2561.method_43470("")
    }

    @Test
    fun `a terminal opened by its title posts Open, is refreshed, closed, and solved by the player's line`() {
        val events = mutableListOf<TerminalEvent>()
        Any().on<TerminalEvent> { events.add(this) }
        mc.field_1724.name = class_2561.method_43470("Tester")

        // A window with another title posts nothing, so the only event is the terminal's Open.
        game.receive(class_3944(class_2561.method_43470("Chest")))
        game.receive(class_3944(class_2561.method_43470("Click in order!")))
        val handler = (events.single() as TerminalEvent.Open).handler
        assertEquals(TerminalTypes.NUMBERS, handler.type)

        // The last slot completes its window; a click flags it to be read again
        val screen = object : class_465<class_1703>(class_1703(1), class_2561.method_43470("Click in order!")) {}
        mc.field_1755 = screen
        GuiEvent.SlotUpdate(screen, class_2653(1, 0, 35, class_1799.field_8037), screen.method_17577()).postAndCatch()
        assertEquals(1, handler.getStage())
        GuiEvent.SlotClick(screen, 3, 0, 0, 0, 0).postAndCatch()
        assertTrue(handler.needsUpdate)

        game.chat("Other activated a terminal! (1/7)")
        game.chat("Tester activated a terminal! (2/7)")
        assertTrue(events.last() is TerminalEvent.Solve && handler.isDone())
        // Another player's line does not solve it; only the player's own name does, so the events
        // are Open and Solve.
        assertEquals(2, events.size)

        // Closing posts Close and clears the current handler.
        game.receive(class_2645())
        assertTrue(events.last() is TerminalEvent.Close)
        assertNull(TerminalUtils.currentHandler)
        mc.field_1724.name = class_2561.method_43470("")
    }

    @Test
    fun `a click on a chest in a dungeon is a secret, on other blocks it is not`() {
        val secrets = mutableListOf<class_2338>()
        Any().on<SecretPickupEvent.Interact> { secrets.add(pos) }
        val chest = class_2338(0, 60, 1)
        world.blockStates[chest] = class_2680(class_2246.field_10034)
        val click = { pos: class_2338 -> PacketEvent.Send(class_2885(class_1268.field_5808, class_3965(pos))).postAndCatch() }

        // Before the sidebar shows a dungeon the click is not a secret.
        click(chest)
        game.sidebar(" ⏣ The Catacombs (F2)")
        click(chest)
        // The block under the chest holds no chest, so no secret.
        click(class_2338(0, 59, 1))

        assertEquals(listOf(chest), secrets)
    }
}
