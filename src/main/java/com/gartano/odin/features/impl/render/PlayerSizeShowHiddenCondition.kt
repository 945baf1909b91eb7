/*
 * A no-argument Boolean condition that asks PlayerSize.isRandom() afresh on every call and stores
 * nothing.
 */
package com.gartano.odin.features.impl.render

internal object PlayerSizeShowHiddenCondition : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom()
}
