/*
 * Wraps Etherwarp.render as a no-argument Boolean function, reading it again on every call.
 */
package com.gartano.odin.features.impl.render

object RenderStyleLambda : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
