package com.gartano.odin.features.impl.render

import kotlin.jvm.internal.Lambda

/**
 * Arity 0 matches () -> Boolean; each call reads Etherwarp.render afresh.
 */
internal object EtherwarpFullBlock : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
