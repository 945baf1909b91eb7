package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1735
import net.minecraft.class_1767
import net.minecraft.class_1799
import net.minecraft.class_1802

/**
 * Rubix: nine panes of random colours (see [RubixSimCreateLambda]); a left click moves a pane to the next colour of [order], a
 * right click to the one before, and it is solved with all nine alike.
 */
object RubixSim : TermSimGUI(TerminalTypes.RUBIX.title, TerminalTypes.RUBIX.slotCount) {
    /**
     * Matched to panes by index: stackAt(i) is the pane for order[i]. Both lists must keep the
     * same length and order.
     */
    val order: List<class_1767> = listOf(class_1767.field_7964, class_1767.field_7946, class_1767.field_7947, class_1767.field_7942, class_1767.field_7966)
    private val panes = listOf(class_1802.field_8879, class_1802.field_8761, class_1802.field_8077, class_1802.field_8656, class_1802.field_8628)

    /** A pane of colour [index] of [order]. */
    fun stackAt(index: Int): class_1799 = class_1799(panes[index], 1)

    /** A pane of a random colour. */
    val pane: class_1799 get() = stackAt(order.indices.random())
    val blackPane: class_1799 get() = StartGUI.getBlackPane()

    private fun colored() = method_17577().field_7761.take(slotCount()).filter { it.method_7677().method_7909() in panes }

    override fun create() = createNewGui(RubixSimCreateLambda)

    override fun slotClick(slot: class_1735, button: Int) {
        // Black filler is not in panes, so clicks on it are ignored.
        val current = panes.indexOf(slot.method_7677().method_7909()).takeIf { it != -1 } ?: return
        // The mapper finds this colour's index in order again to step from it.
        createNewGui(RubixSimSlotClick(slot, button, order[current]))
        // One distinct item among the coloured panes means all nine are alike.
        if (colored().map { it.method_7677().method_7909() }.distinct().size == 1) solved()
    }
}
