package com.gartano.odin.features.impl.boss.termGUI

import net.minecraft.class_465

/**
 * The custom window of melody: the row that marks the column to stop in, the four rows the pointer moves along, and each row's
 * button in column 7, coloured by [MelodyColorSlot].
 */
object MelodyGui : TermGui() {
    override fun buildTerminal(screen: class_465<*>) {
        for (row in 0..4) for (col in 1..7) {
            if (col == 6 || (row == 0 && col == 7)) continue
            val index = row * 9 + col
            slots.add(TermGui.Slot(index, col - 1, row, MelodyColorSlot(row, index, col), null))
        }
    }
}
