package com.gartano.odin.features.impl.render

/**
 * Shared predicate instance; yields true only when showHidden and isRandom both hold.
 */
private object PlayerSizePasscode : () -> Boolean {
    override fun invoke() = PlayerSize.showHidden && PlayerSize.isRandom
}
