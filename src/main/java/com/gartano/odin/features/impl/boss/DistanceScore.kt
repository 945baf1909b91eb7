/*
 * Scores an aim position by the negated method_1022 to the last entry of result, which must be
 * non-empty.
 */
package com.gartano.odin.features.impl.boss

class DistanceScore(private val result: List<ArrowsDevice.AimPosition>) : (ArrowsDevice.AimPosition) -> Comparable<*> {
    override operator fun invoke(aim: ArrowsDevice.AimPosition): Comparable<*> {
        return -(result.last().position.method_1022(aim.position))
    }
}
