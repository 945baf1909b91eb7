/*
 * A no-argument Boolean function returning ArrowAlign.blockWrong; it reads the same flag as
 * ArrowAlignInvertKey.
 */
package com.gartano.odin.features.impl.boss

internal object ArrowAlignPreventKey : () -> Boolean {
    override fun invoke(): Boolean = ArrowAlign.blockWrong
}
