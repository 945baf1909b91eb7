package com.gartano.odin

import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.PacketEvent
import com.gartano.odin.events.ScreenEvent
import com.gartano.odin.events.TickEvent
import com.gartano.odin.features.impl.boss.TerminalSimulator
import com.gartano.odin.features.impl.boss.TerminalSolver
import com.gartano.odin.features.impl.boss.TerminalSounds
import com.gartano.odin.features.impl.boss.TerminalTimes
import com.gartano.odin.features.impl.boss.slotInfo
import com.gartano.odin.features.impl.boss.solution
import com.gartano.odin.features.impl.boss.termsim.MelodySim
import com.gartano.odin.features.impl.boss.termsim.PanesSim
import com.gartano.odin.features.impl.boss.termsim.StartGUI
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import com.gartano.odin.utils.skyblock.dungeon.terminals.terminalhandler.TerminalHandler
import com.gartano.odin.utils.ui.rendering.NVGRenderer
import net.minecraft.class_11909
import net.minecraft.class_1277
import net.minecraft.class_1661
import net.minecraft.class_1707
import net.minecraft.class_1713
import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_2645
import net.minecraft.class_2653
import net.minecraft.class_2767
import net.minecraft.class_2813
import net.minecraft.class_332
import net.minecraft.class_3417
import net.minecraft.class_3917
import net.minecraft.class_3944
import net.minecraft.class_465
import net.minecraft.class_476
import net.minecraft.class_9334
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class TerminalTest {
    private val game = TestGame.start()
    private val mc = game.mc
    /**
     * Fails at once if no player has been set on the client.
     */
    private val player get() = mc.field_1724!!

    @BeforeEach
    fun setUp() {
        // Matches "Tester activated a terminal!" below, so those lines count as the player's own.
        player.name = class_2561.method_43470("Tester")
    }

    @AfterEach
    fun tearDown() {
        // The shared mod and settings outlive each test, so the window is closed and every setting
        // and module changed here is put back.
        game.receive(class_2645())
        mc.field_1755 = null
        player.name = class_2561.method_43470("")
        setting<Int>(TerminalSolver, "Render Type").value = 0
        listOf("Block Wrong Clicks", "Middle Click").forEach { setting<Boolean>(TerminalSolver, it).value = false }
        listOf(TerminalSolver, TerminalSounds, TerminalTimes).forEach { it.enabled = false }
    }

    /** A click on [slot] of the open window, as the game makes it: the click event, then the click packet unless cancelled; true when cancelled. */
    private fun click(slot: Int, button: Int = 0) = GuiEvent.SlotClick(mc.field_1755!!, slot, button, 0, slot % 9, slot / 9).postAndCatch()
        .also { if (!it) PacketEvent.Send(class_2813(slot.toShort(), button.toByte(), class_1713.field_7790)).postAndCatch() }

    /** Waits out the first-click protection since the terminal's last change. */
    private fun waitProtection() = Thread.sleep(TerminalSolver.delay + 20)

    private fun stack(item: class_1792, count: Int = 1, name: String? = null) = class_1799(item, count).also { stack ->
        name?.let { stack.method_57379(class_9334.field_49631, class_2561.method_43470(it)) }
    }

    /** A terminal window the server opens titled [title] and fills with [items]. */
    private fun openTerminal(title: String, items: Map<Int, class_1799>): TerminalHandler {
        game.receive(class_2645())
        // Window id 7 must match the slot packets below and the click sync id checked later. There
        // are 54 slots in 6 rows.
        val screen = class_476(class_1707(class_3917.field_17327, 7, class_1661(), class_1277(54), 6), class_1661(), class_2561.method_43470(title))
        mc.method_1507(screen)
        game.receive(class_3944(class_2561.method_43470(title)))
        val handler = TerminalUtils.currentHandler!!
        // Every slot is sent, with empty ones as the empty stack. The last slot is what marks the
        // window as fully sent.
        for (slot in 0 until handler.type.slotCount) {
            val packet = class_2653(7, 0, slot, items[slot] ?: class_1799.field_8037)
            screen.method_17577().method_7619(slot, 0, packet.method_11449())
            GuiEvent.SlotUpdate(screen, packet, screen.method_17577()).postAndCatch()
        }
        return handler
    }

    @Test
    fun `a terminal opened from the simulator's start menu shows its solution, and a click on a pane advances it`() {
        TerminalSolver.enabled = true
        StartGUI.open(0)
        // In the start menu, slot 10 opens panes, 12 opens numbers and 16 opens melody.
        click(10)

        assertSame(PanesSim, mc.field_1755)
        val handler = TerminalUtils.currentHandler!!
        assertEquals(TerminalTypes.PANES, handler.type)
        val slots = PanesSim.method_17577().field_7761
        // The unsolved panes, in slot order, are exactly the expected solution.
        val red = slots.filter { it.method_7677().method_7909() === class_1802.field_8879 }.map { it.field_7874 }
        assertEquals(red, handler.solution)

        val context = class_332()
        slots.forEach { GuiEvent.RenderSlot(PanesSim, context, it).postAndCatch() }
        // Exactly one fill per solution slot, all in the panes colour.
        assertEquals(List(red.size) { TerminalSolver.panesColor.rgba }, context.fills.map { it.color() })

        // Without the wait the first click would be blocked by the first-click protection.
        waitProtection()
        click(red.first())
        // The clicked pane turns into the other item and leaves the solution.
        assertSame(class_1802.field_8581, slots[red.first()].method_7677().method_7909())
        assertEquals(red.drop(1), TerminalUtils.currentHandler!!.solution)
    }

    @Test
    fun `a solved terminal records its time, a simulated one as a simulator best and then the start menu opens again, a real one as a terminal best`() {
        TerminalTimes.enabled = true
        TerminalSimulator.personalBest.reset()
        TerminalTimes.personalBest.reset()
        StartGUI.open(0)
        click(12)
        // The numbers simulator holds 14 numbers, each clicked lowest first.
        repeat(14) { click(TerminalUtils.currentHandler!!.solution.first()) }

        // A simulated solve counts only as a simulator best.
        assertSame(StartGUI, mc.field_1755)
        assertNotNull(TerminalSimulator.personalBest.get("Numbers"))
        assertNull(TerminalTimes.personalBest.get("Numbers"))

        openTerminal("Click in order!", emptyMap())
        // A real terminal is timed when chat reports the player's own activation. An empty window
        // still counts as Numbers.
        game.chat("Tester activated a terminal! (2/7)")
        assertNotNull(TerminalTimes.personalBest.get("Numbers"))
    }

    @Test
    fun `rubix panes turn towards the colour of fewest clicks, left clicks forward and right clicks back`() {
        TerminalSolver.enabled = true
        val colors = listOf(class_1802.field_8879, class_1802.field_8879, class_1802.field_8879, class_1802.field_8879, class_1802.field_8761,
            class_1802.field_8761, class_1802.field_8628, class_1802.field_8628, class_1802.field_8077)
        // A 3×3 grid in the middle of the window: four of the first colour, two each of the next
        // two and one of the last.
        val slots = listOf(12, 13, 14, 21, 22, 23, 30, 31, 32)
        val handler = openTerminal("Change all to same color!", slots.zip(colors.map { stack(it) }).toMap())

        // The first colour is the target, so its four panes are left out, and the other five need
        // 1+1+1+1+2 = 6 clicks in all.
        assertEquals(listOf(22, 23, 30, 31, 32), handler.solution)
        // Negative counts are right clicks and positive ones are left clicks.
        assertEquals(TerminalSolver.oppositeRubixColor1 to "-1", handler.slotInfo(22))
        assertEquals(TerminalSolver.rubixColor1 to "1", handler.slotInfo(30))
        assertEquals(TerminalSolver.oppositeRubixColor2 to "-2", handler.slotInfo(32))
        assertNull(handler.slotInfo(12))
    }

    @Test
    fun `numbers are clicked from the lowest, and only the next three are marked`() {
        TerminalSolver.enabled = true
        // The stack count is the number. Slot 14 holds a different item and so counts as already
        // clicked, leaving it out.
        val handler = openTerminal("Click in order!", mapOf(10 to 3, 11 to 1, 12 to 4, 13 to 2).mapValues { stack(class_1802.field_8879, it.value) } +
            (14 to stack(class_1802.field_8581, 5)))

        assertEquals(listOf(11, 13, 10, 12), handler.solution)
        assertEquals(TerminalSolver.orderColor to "1", handler.slotInfo(11))
        assertEquals(TerminalSolver.orderColor3 to "3", handler.slotInfo(10))
        // The fourth number gets no mark, since only the next three are shown.
        assertNull(handler.slotInfo(12))
    }

    @Test
    fun `starts with and select take the unclicked items inside the border whose name fits`() {
        TerminalSolver.enabled = true
        // A glinted item counts as already clicked and is left out.
        val glinted = stack(class_1802.field_8157, name = "Bone").also { it.method_57379(class_9334.field_49641, true) }
        var handler = openTerminal("What starts with: 'B'?", mapOf(
            0 to stack(class_1802.field_8157, name = "Black Stained Glass Pane"), 10 to stack(class_1802.field_8157, name = "Bread"),
            11 to glinted, 12 to stack(class_1802.field_8157, name = "Apple"), 19 to stack(class_1802.field_8157, name = "book"),
        ))
        // Slot 0 is on the border, "Apple" does not fit and "book" matches 'B' regardless of case.
        assertEquals(listOf(10, 19), handler.solution)

        handler = openTerminal("Select all the BLUE items!", mapOf(
            10 to stack(class_1802.field_8157, name = "Blue Wool"), 11 to stack(class_1802.field_8157, name = "Light Blue Wool"),
            46 to stack(class_1802.field_8157, name = "Blue Dye"),
        ))
        // "Light Blue" does not count as blue, and slot 46 is outside the border.
        assertEquals(listOf(10), handler.solution)
    }

    @Test
    fun `melody marks the column and the pointer, and the row's button only while the pointer is in the column`() {
        TerminalSolver.enabled = true
        val magenta = 3 to stack(class_1802.field_8085)
        // The column is 3. The pointer at 20 (row 2, column 2) is outside it, so only the column
        // and the pointer are marked.
        assertEquals(listOf(3, 20), openTerminal("Click the button on time!", mapOf(magenta, 20 to stack(class_1802.field_8581))).solution)
        // The pointer at 21 = 2×9 + 3 is in the column, so the row's button 2×9 + 7 = 25 is added.
        assertEquals(listOf(3, 21, 25), openTerminal("Click the button on time!", mapOf(magenta, 21 to stack(class_1802.field_8581))).solution)
    }

    @Test
    fun `at default settings the melody simulator takes the row's button while the pointer is in the column and is solved after row 4`() {
        TerminalSolver.enabled = true
        StartGUI.open(0)
        click(16)
        assertSame(MelodySim, mc.field_1755)
        val slots = MelodySim.method_17577().field_7761
        for (row in 1..4) {
            // The first-click protection passes, restarted once by the resend of the last slot that a click asks for
            repeat(2) { waitProtection(); TickEvent.End.postAndCatch() }
            // The column is found from the top row's slots 1 to 5.
            val column = (1..5).first { slots[it].method_7677().method_7909() === class_1802.field_8085 }
            // Ticks until the pointer in this row reaches the column, and only then is the button
            // clicked.
            while (slots[row * 9 + column].method_7677().method_7909() !== class_1802.field_8581) TickEvent.End.postAndCatch()
            assertFalse(click(row * 9 + 7))
        }
        assertSame(StartGUI, mc.field_1755)
    }

    @Test
    fun `terminal sounds cancel the server's click sound while a terminal is open and play a sound when it is solved`() {
        TerminalSounds.enabled = true
        val click = { pitch: Float -> game.receive(class_2767(class_3417.field_14622, 8f, pitch)) }
        // With no terminal open the click sound passes.
        assertFalse(click(4.047619f))

        openTerminal("Correct all the panes!", emptyMap())
        assertTrue(click(4.047619f))
        // Only the click sound's own pitch is cancelled; other pitches still pass.
        assertFalse(click(1f))

        player.playedSounds.clear()
        game.chat("Tester activated a terminal! (3/7)")
        assertEquals(listOf(class_3417.field_14622.comp_349()), player.playedSounds)
    }

    @Test
    fun `the custom window draws melody's column and pointer and a click on a box clicks its slot`() {
        TerminalSolver.enabled = true
        // Render type 2 is the custom window drawn through NVGRenderer.
        setting<Int>(TerminalSolver, "Render Type").value = 2
        openTerminal("Click the button on time!", mapOf(3 to stack(class_1802.field_8085), 21 to stack(class_1802.field_8581)))

        NVGRenderer.drawn.clear()
        ScreenEvent.Render(mc.field_1755!!, class_332(), 0, 0).postAndCatch()
        val rects = NVGRenderer.drawn.filter { it.kind == "rect" }
        assertEquals(1, rects.count { it.values[4] == TerminalSolver.melodyColumColor.rgba })
        val pointers = rects.filter { it.values[4] == TerminalSolver.melodyPointerColor.rgba }
        // One rect is the pointer and one is the button at slot 25.
        assertEquals(2, pointers.size)

        val button = pointers.last()
        // The click lands 2 past the button's corner, inside its box.
        assertTrue(ScreenEvent.MouseClick(mc.field_1755!!, class_11909(button.values[0].toDouble() + 2, button.values[1].toDouble() + 2, 0)).postAndCatch())
        assertEquals(7 to 25, mc.field_1761.clicks.last().let { it.syncId() to it.slot() })
    }

    @Test
    fun `clicks are blocked for the first-click protection after the terminal opened or was sent again, not after the player's clicks, and a clicked slot is hidden until the server sends the window again`() {
        TerminalSolver.enabled = true
        val handler = openTerminal("Correct all the panes!", mapOf(11 to stack(class_1802.field_8879), 12 to stack(class_1802.field_8879)))
        // A click straight after opening falls within the protection and is blocked.
        assertTrue(click(11))

        waitProtection()
        assertFalse(click(11))
        assertEquals(listOf(12), handler.solution)
        // A click does not restart the protection, so the next slot passes at once.
        assertFalse(click(12))

        // The server sends the window again, ending with its last slot: the clicked slots are back and the protection starts over
        val screen = mc.field_1755 as class_465<*>
        // The last slot arriving marks the window as sent again.
        GuiEvent.SlotUpdate(screen, class_2653(7, 0, handler.type.slotCount - 1, class_1799.field_8037), screen.method_17577()).postAndCatch()
        assertEquals(listOf(11, 12), handler.solution)
        // The protection has restarted, so the same slot is blocked again.
        assertTrue(click(12))
    }

    @Test
    fun `the simulator answers a click after the solver saw it, so the numbers terminal opened from the start menu shows all its numbers`() {
        TerminalSolver.enabled = true
        StartGUI.open(0)
        click(12)
        // All 14 numbers remain, showing that the simulator's reply came after the solver had seen
        // the click.
        assertEquals(14, TerminalUtils.currentHandler!!.solution.size)
    }

    @Test
    fun `while a terminal is open the game's GUI scale is the terminal size, and item tooltips are not drawn`() {
        TerminalSolver.enabled = true
        val changes = mc.resolutionChanges
        openTerminal("Correct all the panes!", emptyMap())
        // The game recomputes its scale, and the resolution mixin hands it the solver's scale in place of the game's own
        assertEquals(changes + 1, mc.resolutionChanges)
        // While a terminal is open, a scale of 2 is replaced by the terminal size of 3.
        assertEquals(3, TerminalSolver.guiScale(2))
        assertTrue(GuiEvent.DrawTooltip(mc.field_1755!!, class_332(), 0, 0).postAndCatch())

        game.receive(class_2645())
        assertEquals(changes + 2, mc.resolutionChanges)
        assertEquals(2, TerminalSolver.guiScale(2))
        assertFalse(GuiEvent.DrawTooltip(mc.field_1755!!, class_332(), 0, 0).postAndCatch())
    }

    @Test
    fun `clicks beside the solution are blocked, and middle click sends left clicks as middle clicks`() {
        TerminalSolver.enabled = true
        openTerminal("Correct all the panes!", mapOf(11 to stack(class_1802.field_8879)))
        val screen = mc.field_1755!!
        waitProtection()
        setting<Boolean>(TerminalSolver, "Block Wrong Clicks").value = true
        // Slot 12 is not in the solution, so it is blocked.
        assertTrue(GuiEvent.SlotClick(screen, 12, 0, 0, 3, 1).postAndCatch())
        assertFalse(GuiEvent.SlotClick(screen, 11, 0, 0, 2, 1).postAndCatch())

        setting<Boolean>(TerminalSolver, "Block Wrong Clicks").value = false
        setting<Boolean>(TerminalSolver, "Middle Click").value = true
        // The left click is cancelled and sent again as a middle click.
        assertTrue(GuiEvent.SlotClick(screen, 11, 0, 0, 2, 1).postAndCatch())
        assertEquals(class_1713.field_7796, mc.field_1761.clicks.last().type())
        // Other buttons are sent on as they are
        assertTrue(GuiEvent.SlotClick(screen, 11, 1, 0, 2, 1).postAndCatch())
        assertEquals(1, mc.field_1761.clicks.last().button())
    }
}
