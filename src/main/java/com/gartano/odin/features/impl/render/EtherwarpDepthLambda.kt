/*
 * Wraps Etherwarp.render as a reusable no-argument Boolean function, reading the current value on
 * each call.
 */
package com.gartano.odin.features.impl.render

internal object EtherwarpDepthLambda : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
