package com.gartano.odin.features.impl.render

/**
 * True when [PlayerSize.devWings] is on and [PlayerSize.isRandom] holds.
 */
object DevWingsColorCondition : () -> Boolean {
    /**
     * Short-circuits, so isRandom is only evaluated while devWings is enabled.
     */
    override fun invoke(): Boolean =
        PlayerSize.devWings && PlayerSize.isRandom()
}
