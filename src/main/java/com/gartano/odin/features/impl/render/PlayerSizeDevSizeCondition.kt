/*
 * A no-argument Boolean check that forwards PlayerSize.isRandom() each time it is invoked.
 */
package com.gartano.odin.features.impl.render

internal object PlayerSizeDevSizeCondition : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom()
}
