/*
 * A zero-argument function object that returns KuudraInfo.highlightKuudra's current value each
 * time it is invoked.
 */
package com.gartano.odin.features.impl.nether

internal object KuudraInfoKuudraColor2 : () -> Boolean {
    override fun invoke(): Boolean = KuudraInfo.highlightKuudra
}
