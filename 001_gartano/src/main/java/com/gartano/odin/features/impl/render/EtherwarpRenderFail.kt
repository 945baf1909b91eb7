package com.gartano.odin.features.impl.render

import kotlin.jvm.internal.Lambda

/**
 * Same result as EtherwarpFullBlock: true exactly when Etherwarp.render is true.
 */
internal object EtherwarpRenderFail : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean = Etherwarp.render
}
