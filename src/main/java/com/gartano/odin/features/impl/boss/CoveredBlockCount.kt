/*
 * Ranks an aim position by the count of blocks it covers.
 */
package com.gartano.odin.features.impl.boss

class CoveredBlockCount : (ArrowsDevice.AimPosition) -> Comparable<*> {
    override operator fun invoke(aim: ArrowsDevice.AimPosition): Comparable<*> {
        return aim.coveredBlocks.size
    }
}
