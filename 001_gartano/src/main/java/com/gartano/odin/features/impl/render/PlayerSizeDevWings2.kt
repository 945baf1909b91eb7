package com.gartano.odin.features.impl.render

/**
 * Same condition as PlayerSizeDevSize2, reading PlayerSize.isRandom afresh on every invoke.
 */
internal object PlayerSizeDevWings2 : () -> Boolean {
    override fun invoke() = PlayerSize.isRandom
}
