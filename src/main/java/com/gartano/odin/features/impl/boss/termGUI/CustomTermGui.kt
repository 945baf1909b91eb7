/*
 * Creates a TermGui that lays out a fixed grid of the given size and start position, passing each
 * screen to buildTerminalGrid.
 */
package com.gartano.odin.features.impl.boss.termGUI

import net.minecraft.class_465

fun simpleTermGui(rows: Int, cols: Int, startRow: Int, startCol: Int): TermGui {
    return object : TermGui() {
        override fun buildTerminal(screen: class_465<*>) {
            // The grid arguments are captured when the factory runs, so every call uses the same
            // grid.
            buildTerminalGrid(
                screen = screen,
                rows = rows,
                cols = cols,
                startRow = startRow,
                startCol = startCol,
                visualMapper = ::createSlotVisualFromRendering
            )
        }
    }
}
