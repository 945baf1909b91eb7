package com.gartano.odin.features.impl.boss.termGUI

import com.gartano.odin.OdinMod.mc
import com.gartano.odin.events.GuiEvent
import com.gartano.odin.events.core.skipUnlinked
import com.gartano.odin.features.impl.boss.TerminalSolver
import com.gartano.odin.utils.Color
import com.gartano.odin.utils.clickSlot
import com.gartano.odin.utils.render.roundedFill
import net.minecraft.class_1713
import net.minecraft.class_332
import net.minecraft.class_465

/**
 * The solver's own window for a terminal (render type 2): the terminal's slots as a grid of coloured boxes in the middle of the
 * screen, sized by the solver's custom size and gap. A click on a box clicks that slot of the terminal's window.
 */
abstract class TermGui {
    /** One box: the terminal slot it stands for, its place in the grid, its colour and what is drawn on it. */
    class Slot(
        val index: Int,
        val column: Int,
        val row: Int,
        val visual: () -> Pair<Color, String?>?,
        val rendering: ((class_332, Int, Int, Int, Int) -> Unit)?,
    )

    /**
     * Cleared and refilled by build() whenever a different window is shown.
     */
    protected val slots = ArrayList<Slot>()

    /** The window the boxes were built for; they are built again for another. */
    private var builtFor: class_465<*>? = null

    /** Adds the boxes of [screen]'s terminal. */
    abstract fun buildTerminal(screen: class_465<*>)

    /**
     * Adds [rows] × [cols] boxes for the window's slots from row [startRow], column [startCol] of its 9-wide grid, coloured by the
     * solver and drawn on by what [visualMapper] makes for each slot.
     */
    fun buildTerminalGrid(
        screen: class_465<*>,
        rows: Int,
        cols: Int,
        startRow: Int,
        startCol: Int,
        visualMapper: (Int, TermGui) -> (class_332, Int, Int, Int, Int) -> Unit,
    ) {
        for (row in 0 until rows) for (col in 0 until cols) {
            // Slot number in the 9-wide window. For example, startRow 1, startCol 1, row 0, col 2
            // gives 1 * 9 + 1 + 2 = 12.
            val index = (startRow + row) * 9 + startCol + col
            slots.add(Slot(index, col, row, SlotVisualFunction(index), visualMapper(index, this)))
        }
    }

    /**
     * A 16-pixel box scaled by the custom size. For example, size 1.5 gives 24; with gap 2, step
     * is 26.
     */
    private val boxSize get() = (16 * TerminalSolver.customTermSize).toInt()
    private val step get() = boxSize + TerminalSolver.gap.toInt()

    /** The top left corner of the grid, centred on the screen. */
    private fun origin(): Pair<Int, Int> = mc.method_22683().let {
        // Half the grid's span is taken off the centre. For example, 7 columns at step 26 span
        // 182, so x starts 91 left of centre. maxOf throws on an empty list, so callers check for
        // slots first.
        it.method_4486() / 2 - (slots.maxOf { slot -> slot.column } + 1) * step / 2 to it.method_4502() / 2 - (slots.maxOf { slot -> slot.row } + 1) * step / 2
    }

    private fun build(screen: class_465<*>) {
        // Compared by identity, so the same window object is not rebuilt on every frame or click.
        if (builtFor === screen) return
        slots.clear()
        buildTerminal(screen)
        builtFor = screen
    }

    fun render(screen: class_465<*>, context: class_332) {
        build(screen)
        // origin() and maxOf would throw on an empty list.
        if (slots.isEmpty()) return
        val (x, y) = origin()
        val radius = TerminalSolver.roundness.toInt()
        // The background reaches 4 pixels past the grid on each side.
        context.roundedFill(x - 4, y - 4, x + (slots.maxOf { it.column } + 1) * step + 4, y + (slots.maxOf { it.row } + 1) * step + 4, TerminalSolver.backgroundColor.rgba, radius)
        for (slot in slots) {
            val slotX = x + slot.column * step
            val slotY = y + slot.row * step
            // A null visual leaves the box unfilled. Only the colour of the pair is used here.
            skipUnlinked({ "The colour of terminal slot ${slot.index}" }) { slot.visual() }?.let { (color, _) -> context.roundedFill(slotX, slotY, slotX + boxSize, slotY + boxSize, color.rgba, radius) }
            slot.rendering?.invoke(context, slotX, slotY, boxSize, boxSize)
        }
    }

    /** Clicks the slot of the box under [mouseX], [mouseY] with [button], unless a listener cancels the click. */
    fun mouseClicked(screen: class_465<*>, mouseX: Double, mouseY: Double, button: Int) {
        build(screen)
        if (slots.isEmpty()) return
        val (x, y) = origin()
        val slot = slots.firstOrNull {
            // Right and bottom edges are exclusive, so a point in the gap between boxes hits no
            // slot.
            mouseX >= x + it.column * step && mouseX < x + it.column * step + boxSize && mouseY >= y + it.row * step && mouseY < y + it.row * step + boxSize
        } ?: return
        // A true result from posting stops the click.
        if (GuiEvent.CustomTermGuiClick(slot.index, button).postAndCatch()) return
        // Nothing is clicked when there is no player.
        mc.field_1724?.clickSlot(screen.method_17577().field_7763, slot.index, button, class_1713.field_7790)
    }

    /** Writes [text] in the middle of the box at [x], [y] of [w] × [h]. */
    fun drawSlotText(context: class_332, text: String, x: Int, y: Int, w: Int, h: Int, color: Color) {
        // The text is centred horizontally at x + w / 2 and raised by half the font height.
        context.method_25300(mc.field_1772, text, x + w / 2, y + h / 2 - mc.field_1772.field_2000 / 2, color.rgba)
    }
}
