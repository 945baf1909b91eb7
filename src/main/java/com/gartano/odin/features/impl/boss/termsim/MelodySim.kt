package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.TickEvent
import com.gartano.odin.events.core.on
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802

/**
 * Melody: row 0 marks a column in magenta; along the current row of rows 1 to 4 a lime pane moves over columns 1 to 5, and
 * clicking the row's button (column 7) while it is in the marked column moves on to the next row, with a new column marked.
 * Solved after row 4.
 */
object MelodySim : TermSimGUI(TerminalTypes.MELODY.title, TerminalTypes.MELODY.slotCount) {
    /**
     * The marked column in row 0, from 1 to 5.
     */
    private var column = 1
    private var row = 1
    private var pointer = 1
    private var direction = 1
    private var ticks = 0

    init {
        // The pointer moves one column every 5 ticks while the window is open; only the two panes it leaves and enters are sent
        on<TickEvent.End> {
            // Ticks only count while this window is open, because the check short-circuits before
            // ++ticks.
            if (mc.field_1755 !== this@MelodySim || ++ticks % 5 != 0) return@on
            // The pointer bounces at the ends. At 5 with direction 1, direction flips and the
            // pointer goes to 4.
            if (pointer + direction !in 1..5) direction = -direction
            pointer += direction
            // The slot it left and the one it entered. For example, row 2 moving from 3 to 4 sends
            // slots 21 and 22.
            createNewGui(listOf(row * 9 + pointer - direction, row * 9 + pointer), ItemStackCreator)
        }
    }

    fun generateItemStack(slot: class_1735): class_1799 {
        val slotRow = slot.field_7874 / 9
        val slotColumn = slot.field_7874 % 9
        return when {
            slotRow == 0 && slotColumn == column -> class_1799(class_1802.field_8085, 1)
            slotRow in 1..4 && slotColumn in 1..5 -> class_1799(if (slotRow == row && slotColumn == pointer) class_1802.field_8581 else class_1802.field_8879, 1)
            slotRow in 1..4 && slotColumn == 7 -> class_1799(if (slotRow == row) class_1802.field_8581 else class_1802.field_8879, 1)
            else -> StartGUI.getBlackPane()
        }
    }

    override fun create() {
        // ticks is not reset, so the first step of a new round can come after fewer than 5 ticks.
        column = (1..5).random()
        row = 1
        pointer = 1
        direction = 1
        createNewGui(ItemStackCreator)
    }

    override fun slotClick(slot: class_1735, button: Int) {
        // Only the current row's button counts, for example slot 16 in row 1, and only while the
        // pointer is on the marked column.
        if (slot.field_7874 != row * 9 + 7 || pointer != column) return
        // Passing row 4 ends the round.
        if (++row > 4) return solved()
        column = (1..5).random()
        createNewGui(ItemStackCreator)
    }
}
