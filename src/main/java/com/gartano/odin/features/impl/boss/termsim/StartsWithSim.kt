package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1802
import net.minecraft.class_9334

/**
 * Starts with: 21 named items in the middle of the window; each one whose name starts with [letter] is to be clicked once, which
 * gives it the enchantment glint.
 */
class StartsWithSim(private val letter: Char = words.random().first()) : TermSimGUI("What starts with: '$letter'?", 45) {
    /**
     * Rows 1 to 3 and columns 1 to 7 give 21 slots, one for each name made in create().
     */
    private fun isInside(slot: class_1735) = slot.field_7874 / 9 in 1..3 && slot.field_7874 % 9 in 1..7

    /**
     * startsWith(Char) is case-sensitive, and every word starts with a capital letter.
     */
    private fun isLeft(slot: class_1735) = isInside(slot) && slot.method_7677().method_7964().string.startsWith(letter) &&
        slot.method_7677().method_58695(class_9334.field_49641, false) != true

    override fun create() {
        val names = MutableList(21) { words.random() }
        // first throws if no word starts with letter. The default letter always comes from a word,
        // so this cannot happen with the default.
        if (names.none { it.startsWith(letter) }) names[(0 until 21).random()] = words.first { it.startsWith(letter) }
        createNewGui { if (isInside(it)) named(class_1802.field_8157, names.removeFirst()) else StartGUI.getBlackPane() }
    }

    override fun slotClick(slot: class_1735, button: Int) {
        if (!isLeft(slot)) return
        createNewGui(StartsWithSimSlotMapper(slot, slot.method_7677()))
        // Checked after the rebuild, so the item just clicked no longer counts.
        if (method_17577().field_7761.take(slotCount()).none(::isLeft)) solved()
    }

    companion object {
        private val words = listOf(
            "Apple", "Arrow", "Bone", "Book", "Bread", "Carrot", "Coal", "Cookie", "Diamond", "Dirt", "Egg", "Emerald",
            "Feather", "Flint", "Gravel", "Gunpowder", "Paper", "Potato", "Stick", "String", "Sugar",
        )
    }
}
