package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1799

internal class SlotItemPicker(private val termItems: List<class_1799>) : (class_1735) -> class_1799 {
    override fun invoke(slot: class_1735): class_1799 {
        val idx = slot.field_7874
        if (idx == 4) return StartGUI.resetButton
        if (idx == 13) return StartGUI.randomButton
        // Slots 10..12 and 14..16 hold the terminal items in order, skipping the random button in slot 13
        if (idx in 10..12) return termItems[idx - 10]
        // Slot 14 maps to index 3, so termItems needs at least six entries.
        if (idx in 14..16) return termItems[idx - 11]
        // Every other slot shows a black filler pane.
        return StartGUI.getBlackPane()
    }
}
