/*
 * Wraps Etherwarp.renderFail as a no-argument Boolean function, reading its current value on each
 * invocation.
 */
package com.gartano.odin.features.impl.render

internal object EtherwarpFailColorLambda : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.renderFail
}
