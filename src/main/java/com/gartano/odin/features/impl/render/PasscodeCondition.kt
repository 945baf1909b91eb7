package com.gartano.odin.features.impl.render

/**
 * True when [PlayerSize.showHidden] is on and [PlayerSize.isRandom] holds.
 */
object PasscodeCondition : () -> Boolean {
    /**
     * Short-circuits, so isRandom is only evaluated while showHidden is enabled.
     */
    override fun invoke(): Boolean =
        PlayerSize.showHidden && PlayerSize.isRandom()
}
