package com.gartano.odin.features.impl.render

/**
 * Shared predicate instance; yields true only when devWings and isRandom both hold.
 */
private object PlayerSizeDevWingsColor : () -> Boolean {
    override fun invoke() = PlayerSize.devWings && PlayerSize.isRandom
}
