/*
 * Scores an AimPosition by counting its coveredBlocks not already in covered, so a position with
 * more new blocks scores higher.
 */
package com.gartano.odin.features.impl.boss

import net.minecraft.class_2338

internal class BestCombinationCount(private val covered: Set<class_2338>) : (ArrowsDevice.AimPosition) -> Comparable<*> {
    override fun invoke(pos: ArrowsDevice.AimPosition): Comparable<*> =
        pos.coveredBlocks.count { it !in covered }
}
