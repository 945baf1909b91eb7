/*
 * A zero-argument function object returning KuudraInfo.kuudraHPDisplay, which is read again on
 * every invocation.
 */
package com.gartano.odin.features.impl.nether

internal object KuudraInfoScaledHealth2 : () -> Boolean {
    override fun invoke(): Boolean = KuudraInfo.kuudraHPDisplay
}
