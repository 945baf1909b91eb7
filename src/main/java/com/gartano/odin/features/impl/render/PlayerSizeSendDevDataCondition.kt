/*
 * A no-argument Boolean condition that is true exactly when PlayerSize.isRandom() returns true.
 */
package com.gartano.odin.features.impl.render

internal object PlayerSizeSendDevDataCondition : () -> Boolean {
    override fun invoke(): Boolean = PlayerSize.isRandom()
}
