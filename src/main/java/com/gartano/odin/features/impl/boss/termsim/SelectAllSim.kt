package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1802
import net.minecraft.class_9334

/**
 * Select all: 28 items of random colours in the middle of the window; each one of [color] is to be clicked once, which gives it
 * the enchantment glint.
 */
class SelectAllSim(private val color: String = colors.random()) : TermSimGUI("Select all the ${color.uppercase()} items!", 54) {
    /**
     * Rows 1 to 4 and columns 1 to 7 give 28 slots, one for each name made in create().
     */
    private fun isInside(slot: class_1735) = slot.field_7874 / 9 in 1..4 && slot.field_7874 % 9 in 1..7

    /**
     * A glint flag of true marks an item as already clicked, so it no longer counts as left.
     */
    private fun isLeft(slot: class_1735) = isInside(slot) && slot.method_7677().method_7964().string.startsWith(color) &&
        slot.method_7677().method_58695(class_9334.field_49641, false) != true

    override fun create() {
        val names = MutableList(28) { "${colors.random()} ${things.random()}" }
        // This forces at least one item of the asked colour, so a round can always be solved.
        if (names.none { it.startsWith(color) }) names[(0 until 28).random()] = "$color ${things.random()}"
        // Names are used in slot order, exactly one per inner slot.
        createNewGui { if (isInside(it)) named(class_1802.field_8157, names.removeFirst()) else StartGUI.getBlackPane() }
    }

    override fun slotClick(slot: class_1735, button: Int) {
        if (!isLeft(slot)) return
        createNewGui(SelectAllSimSlotMapper(slot))
        // Checked after the rebuild, so the item just clicked no longer counts.
        if (method_17577().field_7761.take(slotCount()).none(::isLeft)) solved()
    }

    companion object {
        private val colors = listOf("Red", "Orange", "Yellow", "Green", "Blue", "White")
        private val things = listOf("Wool", "Dye", "Stained Glass", "Concrete", "Carpet")
    }
}
