package com.gartano.odin

import com.gartano.odin.commands.devCommand
import com.gartano.odin.commands.dungeonWaypointsCommand
import com.gartano.odin.commands.posMsgCommand
import com.gartano.odin.config.DungeonWaypointConfig
import com.gartano.odin.events.ChatPacketEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.features.impl.dungeon.PositionalMessages
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.DungeonWaypoints
import com.gartano.odin.features.impl.dungeon.dungeonwaypoints.WaypointPackSelectorScreen
import com.gartano.odin.features.ModuleManager
import com.gartano.odin.utils.Vec2
import com.gartano.odin.utils.skyblock.dungeon.ScanUtils
import com.gartano.odin.utils.skyblock.dungeon.tiles.Room
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomData
import com.gartano.odin.utils.skyblock.dungeon.tiles.RoomType
import com.gartano.odin.utils.skyblock.dungeon.tiles.Rotations
import com.github.stivais.commodore.Commodore
import com.github.stivais.commodore.nodes.Node
import com.github.stivais.commodore.utils.SyntaxException
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import net.minecraft.class_2338
import net.minecraft.class_3965
import net.minecraft.class_642
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DevCommandTest {
    private val game = TestGame.start()
    private val mc = game.mc
    private val lastShown get() = game.shown.last()

    /** Runs the words after the index-th literal of the command, as its registered node takes them (the hidden names can't be typed). */
    private fun Commodore.run(index: Int, args: String = ""): Int {
        val node = if (index < 0) root else root.children[index]
        return when (val outcome = node.resolve(args, Node.tokenize(args), 0, CommandContext<Any?>(null, args))) {
            is Node.Outcome.Ok -> outcome.run()
            is Node.Outcome.Failed -> throw SyntaxException(outcome.message)
        }
    }

    @Test
    fun `posmsg adds a sphere message from a typed line, the greedy message last`() {
        PositionalMessages.posMessages.clear()
        assertTrue(game.dispatcher.rootNames.containsAll(listOf("odindev", "posmsg", "petkeys")))
        game.dispatcher.execute("posmsg add 1 2 3 20 4.5 ff0000 stand here please", Unit)
        val added = PositionalMessages.posMessages.single()
        assertEquals(listOf(1.0, 2.0, 3.0, null, 20L, 4.5, 255, "stand here please"), listOf(added.x, added.y, added.z, added.x2, added.delay, added.maxDistance, added.color.red, added.message))
        game.dispatcher.execute("posmsg add 1 2 3 20 4.5 notacolor hi", Unit)
        assertEquals(1, PositionalMessages.posMessages.size, "a colour that does not parse adds nothing")
        assertThrows(CommandSyntaxException::class.java) { game.dispatcher.execute("posmsg add 1 2 x 20 4.5 ff0000 hi", Unit) }
        assertThrows(CommandSyntaxException::class.java) { game.dispatcher.execute("odindev", Unit) }
        PositionalMessages.posMessages.clear()
        ModuleManager.saveConfig()
    }

    @Test
    fun `posmsg adds a box message and removes one by its number`() {
        PositionalMessages.posMessages.clear()
        posMsgCommand.run(0, "1 2 3 4 5 6 10 00ff00 in the box")
        posMsgCommand.run(0, "7 8 9 10 11 12 10 00ff00 second")
        assertEquals(4.0, PositionalMessages.posMessages.first().x2)
        posMsgCommand.run(1, "9")
        assertEquals(2, PositionalMessages.posMessages.size, "a number out of the list removes nothing")
        posMsgCommand.run(1, "1")
        assertEquals(listOf("second"), PositionalMessages.posMessages.map { it.message })
        assertThrows(SyntaxException::class.java) { posMsgCommand.run(1, "first") }
        PositionalMessages.posMessages.clear()
        ModuleManager.saveConfig()
    }

    @Test
    fun `the dev branches list the features and dragons, inject chat and give block positions`() {
        devCommand.run(10)
        assertTrue(DungeonWaypoints.name in lastShown && DungeonWaypoints.description in lastShown)
        devCommand.run(11)
        assertTrue(game.shown.takeLast(5).first().contains("Red"))

        val heard = ArrayList<String>()
        Any().on<ChatPacketEvent> { heard.add(value) }
        devCommand.run(6, "You found a secret!")
        assertEquals(listOf("You found a secret!"), heard)

        mc.field_1765 = class_3965(class_2338(103, 70, 205))
        devCommand.run(12, "chest")
        assertEquals("10370205chest", mc.field_1724!!.field_3944.sentChat.last())
        ScanUtils.currentRoom = Room(RoomData("Dev Room", RoomType.NORMAL, emptyList()), Vec2(0, 0), emptySet(), Rotations.EAST, class_2338(100, 70, 200))
        devCommand.run(9)
        assertEquals("5-3", lastShown)
        ScanUtils.currentRoom = null
        mc.field_1765 = null
    }

    @Test
    fun `the dev size branch fills left out sizes and sends them only on the named server`() {
        devCommand.run(8, "Steve pass")
        assertTrue(lastShown.endsWith("Steve0.60.60.6"))
        assertThrows(SyntaxException::class.java) { devCommand.run(8, "Steve pass big") }
        val sent = mc.field_1724.field_3944.sentChat
        mc.currentServerEntry = class_642("Test", "server.example")
        devCommand.run(8, "Steve pass 1.5")
        repeat(100) { if ("/pcs pass Steve 1.5 0.6 0.6" !in sent) Thread.sleep(20) }
        mc.currentServerEntry = null
        assertTrue("/pcs pass Steve 1.5 0.6 0.6" in sent)
    }

    @Test
    fun `the dungeon waypoint branches toggle, size, type, export and open the pack selector`() {
        val toggled = DungeonWaypoints.toggled
        dungeonWaypointsCommand.run(-1)
        assertEquals(!toggled, DungeonWaypoints.toggled)
        dungeonWaypointsCommand.run(-1)

        dungeonWaypointsCommand.run(3, "0.5 0.25 1")
        assertEquals(listOf(0.5, 0.25, 1.0), listOf(DungeonWaypoints.sizeX, DungeonWaypoints.sizeY, DungeonWaypoints.sizeZ))
        dungeonWaypointsCommand.run(3, "2 0.5 0.5")
        assertEquals(0.5, DungeonWaypoints.sizeX, "a size outside 0.1 to 1 changes nothing")
        assertThrows(SyntaxException::class.java) { dungeonWaypointsCommand.run(3, "a b c") }
        dungeonWaypointsCommand.run(3, "1 1 1")

        dungeonWaypointsCommand.run(6, "etherwarp")
        assertTrue(lastShown.endsWith("Etherwarp"))
        dungeonWaypointsCommand.run(6, "none")

        dungeonWaypointsCommand.run(4)
        assertEquals(DungeonWaypointConfig.encode(DungeonWaypoints.waypoints), mc.field_1774.clipboard)
        dungeonWaypointsCommand.run(7)
        assertTrue(mc.field_1755 is WaypointPackSelectorScreen)
        mc.method_1507(null)
    }
}
