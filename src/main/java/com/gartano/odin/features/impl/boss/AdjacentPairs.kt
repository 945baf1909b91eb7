/*
 * Builds, on each call, every unordered pair of ArrowsDevice.devicePositions whose method_10263
 * values differ by exactly 2 while method_10264 and method_10260 match.
 */
package com.gartano.odin.features.impl.boss

import kotlin.math.abs

internal val AdjacentPairs = {
    ArrowsDevice.devicePositions.flatMapIndexed { i, a ->
        ArrowsDevice.devicePositions.drop(i + 1).mapNotNull { b ->
            if (abs(a.method_10263() - b.method_10263()) == 2 && a.method_10264() == b.method_10264() && a.method_10260() == b.method_10260()) a to b else null
        }
    }
}
