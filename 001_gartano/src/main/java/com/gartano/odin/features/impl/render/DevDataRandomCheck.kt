package com.gartano.odin.features.impl.render

/**
 * Function object that re-reads PlayerSize.isRandom on each call instead of storing it.
 */
internal object DevDataRandomCheck : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom
}
