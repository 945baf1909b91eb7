package com.gartano.odin.features.impl.boss

// Visibility condition for the second aim position colour setting
internal object SecondAimPositionColorLambda : () -> Boolean {
    /**
     * Reads the toggle on every call, so visibility follows it immediately.
     */
    override fun invoke(): Boolean = ArrowsDevice.showAimPositions
}
