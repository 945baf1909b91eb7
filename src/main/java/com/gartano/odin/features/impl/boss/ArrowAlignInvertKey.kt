/*
 * A no-argument Boolean function that rereads ArrowAlign.blockWrong on each call, so callers see
 * its current value.
 */
package com.gartano.odin.features.impl.boss

internal object ArrowAlignInvertKey : () -> Boolean {
    override fun invoke(): Boolean = ArrowAlign.blockWrong
}
