/*
 * Gives a melody terminal GUI slot its color. It checks whether the slot's index is in the current
 * handler's solution and picks a TerminalSolver color, or null if none applies.
 */
package com.gartano.odin.features.impl.boss.termGUI

import com.gartano.odin.features.impl.boss.TerminalSolver
import com.gartano.odin.utils.Color
import com.gartano.odin.features.impl.boss.solution
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalUtils

internal class MelodyColorSlot(
    private val row: Int,
    private val index: Int,
    private val col: Int,
) : Function0<Pair<Color, String?>?> {

    override fun invoke(): Pair<Color, String?>? {
        val c: Color? = if (row == 0) {
            // With no active handler the solution is empty, so row 0 slots return null.
            val solution: List<Int> = TerminalUtils.currentHandler?.solution ?: emptyList()
            if (index !in solution) null
            else TerminalSolver.melodyColumColor
        } else {
            val solution: List<Int> = TerminalUtils.currentHandler?.solution ?: emptyList()
            // Rows other than 0 always get a color, either pointer or background.
            val isCorrect: Boolean = index in solution
            if (col == 7) {
                if (isCorrect) TerminalSolver.melodyPointerColor
                else TerminalSolver.melodyBackgroundColor
            } else {
                if (isCorrect) TerminalSolver.melodyPointerColor
                else TerminalSolver.melodyBackgroundColor
            }
        }

        // The color comes paired with null text.
        return c?.let { it to null }
    }
}
