package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1799
import kotlin.math.floor

object RubixSimCreateLambda : (class_1735) -> class_1799 {
    // Rows 1..3, columns 3..5 of the 9-wide grid get the pane; every other slot is black.
    override fun invoke(slot: class_1735): class_1799 {
        // field_7874 22 gives row 2 and column 4, so it gets the pane.
        val row = floor(slot.field_7874 / 9f)
        val isRow = row in 1f..3f
        // Outside rows 1..3, column 0 always fails the 3..5 check.
        val col = if (isRow) slot.field_7874 % 9 else 0
        return if (isRow && col in 3..5) RubixSim.pane else RubixSim.blackPane
    }
}
