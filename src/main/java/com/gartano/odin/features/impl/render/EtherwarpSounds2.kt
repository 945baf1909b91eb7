/*
 * Exposes Etherwarp.dropdown as a no-argument Boolean function, reading it again on every call.
 */
package com.gartano.odin.features.impl.render

internal object EtherwarpSounds2: () -> Boolean {
    override fun invoke() = Etherwarp.dropdown
}
