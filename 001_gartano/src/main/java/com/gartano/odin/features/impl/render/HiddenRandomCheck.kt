package com.gartano.odin.features.impl.render

/**
 * Returns the same flag as DevDataRandomCheck, so both always agree.
 */
internal object HiddenRandomCheck : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom
}
