package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802

/** Panes: 15 panes, red or green at random (see [PaneChooser]); a click turns one to the other, and it is solved with none red. */
object PanesSim : TermSimGUI(TerminalTypes.PANES.title, TerminalTypes.PANES.slotCount) {
    /**
     * Each read builds a new stack, so slots never share one.
     */
    val greenPane: class_1799 get() = class_1799(class_1802.field_8581, 1)
    val redPane: class_1799 get() = class_1799(class_1802.field_8879, 1)
    val blackPane: class_1799 get() = StartGUI.getBlackPane()

    override fun create() = createNewGui(PaneChooser)

    override fun slotClick(slot: class_1735, button: Int) {
        val item = slot.method_7677().method_7909()
        // Black panes and anything else do not react.
        if (item !== class_1802.field_8879 && item !== class_1802.field_8581) return
        // Only the clicked slot flips. Every other slot keeps its stack.
        createNewGui { if (it == slot) (if (item === class_1802.field_8879) greenPane else redPane) else it.method_7677() }
        // Checked after the rebuild, so the flip just made is counted.
        if (method_17577().field_7761.take(slotCount()).none { it.method_7677().method_7909() === class_1802.field_8879 }) solved()
    }
}
