/*
 * Exposes Etherwarp.render as a no-argument Boolean function, read on every invocation rather than
 * captured once.
 */
package com.gartano.odin.features.impl.render

internal object EtherwarpRenderFail : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
