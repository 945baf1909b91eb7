/*
 * Exposes the current Etherwarp.render value as a no-argument Boolean function.
 */
package com.gartano.odin.features.impl.render

object EtherwarpColor : () -> Boolean  {
    /**
     * Reads the flag anew on each call, never caching it.
     */
    override fun invoke(): Boolean = Etherwarp.render
}
