package com.gartano.odin.features.impl.boss.termsim

import kotlin.math.floor
import net.minecraft.class_1735
import net.minecraft.class_1799

/**
 * Picks the item for a slot: a random green or red pane in the middle area (rows 1-3, columns 2-6),
 * a black pane everywhere else.
 */
internal object PaneChooser : (class_1735) -> class_1799 {
    override operator fun invoke(slot: class_1735): class_1799 {
        val rows = floor(slot.field_7874.toFloat() / 9.0F)

        // Slot index 20 gives row 2, column 2, inside the area.
        return if (rows in 1.0F..3.0F && slot.field_7874 % 9 in 2..6) {
            // Green only when Math.random() exceeds 0.75, so about a quarter of middle panes start
            // green.
            if (Math.random() > 0.75) PanesSim.greenPane else PanesSim.redPane
        } else {
            PanesSim.blackPane
        }
    }
}
