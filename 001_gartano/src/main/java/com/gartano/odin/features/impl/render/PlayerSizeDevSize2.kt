package com.gartano.odin.features.impl.render

/**
 * Read on every invoke, so the result always tracks the current PlayerSize.isRandom.
 */
internal object PlayerSizeDevSize2 : () -> Boolean {
    override fun invoke() = PlayerSize.isRandom
}
