/*
 * Gives the same result as the size condition: each invoke reads PlayerSize.isRandom() afresh.
 */
package com.gartano.odin.features.impl.render

internal object PlayerSizeDevWingsCondition : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom()
}
