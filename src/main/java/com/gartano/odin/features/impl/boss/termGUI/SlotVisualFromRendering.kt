package com.gartano.odin.features.impl.boss.termGUI

import com.gartano.odin.features.impl.boss.slotInfo
import com.gartano.odin.utils.Colors
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils
import net.minecraft.class_332

private class SlotVisualFromRendering(
    private val slotIndex: Int,
    private val gui: TermGui
) : (class_332, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        context: class_332,
        x: Int,
        y: Int,
        w: Int,
        h: Int
    ) {
        // Draws the text of this slot only while a terminal is open and the slot has text
        val handler = TerminalUtils.currentHandler ?: return
        val entry = handler.slotInfo(slotIndex) ?: return
        val rawName = entry.second ?: return
        gui.drawSlotText(
            context,
            rawName,
            x,
            y,
            w,
            h,
            Colors.WHITE
        )
    }

}

/** What is drawn on the custom window's box of slot [slotIndex]: the solver's text for it. */
fun createSlotVisualFromRendering(slotIndex: Int, gui: TermGui): (class_332, Int, Int, Int, Int) -> Unit = SlotVisualFromRendering(slotIndex, gui)
