package com.gartano.odin.features.impl.render

/**
 * Each call reads Etherwarp.render afresh.
 */
internal object EtherwarpFullBlock : () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
