package com.gartano.odin.features.impl.boss.termsim

import com.gartano.odin.features.impl.boss.TerminalSimulator
import com.gartano.odin.utils.skyblock.dungeon.terminals.TerminalTypes
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_1802

/**
 * The simulator's start menu: a button for each terminal type (slots 10 to 12 and 14 to 16, in the order of [TerminalTypes]), one
 * for a random terminal (13) and one that resets the simulator's best times (4).
 */
object StartGUI : TermSimGUI("Terminal Simulator", 27) {
    /**
     * These are built once and shared. getBlackPane() builds a new pane on each call.
     */
    val resetButton: class_1799 = named(class_1802.field_8879, "Reset PBs")
    val randomButton: class_1799 = named(class_1802.field_8581, "Random")

    /** Whether the menu takes a click: from its opening until it took one. */
    private var active = false

    /** The simulators, in the order of [TerminalTypes]; starts with and select make a new window for each round. */
    private val sims: List<() -> TermSimGUI> = listOf({ PanesSim }, { RubixSim }, { NumbersSim }, { StartsWithSim() }, { SelectAllSim() }, { MelodySim })

    /**
     * The name is a single space.
     */
    fun getBlackPane(): class_1799 = named(class_1802.field_8157, " ")

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isReady(): Boolean = active

    override fun create() {
        // Set on every opening, so the menu takes one click each time it is opened.
        active = true
        val termItems = TerminalTypes.entries.map { type ->
            named(class_1802.field_8581, type.displayName + (TerminalSimulator.personalBest.get(type.displayName)?.let { " (PB: ${it}s)" } ?: ""))
        }
        createNewGui(SlotItemPicker(termItems))
    }

    override fun slotClick(slot: class_1735, button: Int) {
        val index = slot.field_7874
        val sim = when (index) {
            // Any of the six simulators, each equally likely.
            13 -> sims.random()
            in 10..12 -> sims[index - 10]
            in 14..16 -> sims[index - 11]
            else -> null
        }
        // Slot 4 is reset. Other slots with no simulator, and any click while inactive, are
        // ignored.
        if ((sim == null && index != 4) || !isReady()) return
        // Clears active before the next window opens, so a further click is dropped until the menu
        // is created again.
        StartGuiSlotClick()
        if (sim != null) sim().open(ping)
        else {
            TerminalSimulator.personalBest.reset()
            // Reopening rebuilds the labels, so the cleared best times drop off them.
            open(ping)
        }
    }
}
