/*
 * Wraps KuudraInfo.kuudraHPDisplay as a no-argument Boolean function, rereading the setting on
 * every call.
 */
package com.gartano.odin.features.impl.nether

object HealthSizeLambda : Function0<Boolean> {
    override fun invoke() = KuudraInfo.kuudraHPDisplay
}
