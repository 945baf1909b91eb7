package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802

/** Numbers: red panes counting 1 to 14 in random places (see [NumbersSimCreateLambda]), to click from the lowest up. */
object NumbersSim : TermSimGUI(TerminalTypes.NUMBERS.title, TerminalTypes.NUMBERS.slotCount) {
    val EMPTY_STACK: class_1799 get() = StartGUI.getBlackPane()

    /**
     * Only the terminal's own slots are read. Remaining numbers are the red panes.
     */
    private fun numbers() = method_17577().field_7761.take(slotCount()).filter { it.method_7677().method_7909() === class_1802.field_8879 }

    override fun create() = createNewGui(NumbersSimCreateLambda((1..14).shuffled().toMutableList()))

    override fun slotClick(slot: class_1735, button: Int) {
        // Only the lowest stack count is accepted. Any other click is ignored.
        if (slot != numbers().minByOrNull { it.method_7677().method_7947() }) return
        createNewGui(NumbersSimSlotClickLambda(slot))
        // Checked after the rebuild, so the clicked pane is already gone.
        if (numbers().isEmpty()) solved()
    }
}
