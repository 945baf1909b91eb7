/*
 * Exposes MelodySim.generateItemStack as a singleton function value, so it can be passed wherever
 * a class_1735-to-class_1799 function is expected.
 */
package com.gartano.odin.features.impl.boss.termsim

import net.minecraft.class_1735
import net.minecraft.class_1799

internal object ItemStackCreator : (class_1735) -> class_1799 {
    override fun invoke(slot: class_1735): class_1799 {
        return MelodySim.generateItemStack(slot)
    }
}
