package com.gartano.odin.features.impl.boss.termGUI

import com.gartano.odin.features.impl.boss.TerminalSolver
import com.gartano.odin.utils.Colors
import net.minecraft.class_332

private class SlotVisualFromRendering(
    private val slotIndex: Int,
    private val gui: TermGui
) : (class_332, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        slotVisual: class_332,
        x: Int,
        y: Int,
        w: Int,
        h: Int
    ) {
        // Draws the text of this slot only while a terminal is open and the slot has text
        val handler = TerminalSolver.currentTerm ?: return
        val entry = handler.slotEntry(slotIndex) ?: return
        val rawName = entry.second as String? ?: return
        val itemNamef = rawName
        gui.drawSlotText(
            slotVisual,
            itemNamef,
            x,
            y,
            w,
            h,
            Colors.WHITE
        )
    }

}
