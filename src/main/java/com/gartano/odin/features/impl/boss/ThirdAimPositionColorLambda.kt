package com.gartano.odin.features.impl.boss

// Visibility condition for the third aim position colour setting
internal object ThirdAimPositionColorLambda : () -> Boolean {
    /**
     * Same condition as the second colour, so both show or hide together.
     */
    override fun invoke(): Boolean = ArrowsDevice.showAimPositions
}
