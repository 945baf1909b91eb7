/*
 * Boolean supplier that rereads Ragnarock.strengthGainedMessage on every call.
 */
package com.gartano.odin.features.impl.skyblock

internal object AnnounceStrengthGainedLambda : () -> Boolean {
    override fun invoke() = Ragnarock.strengthGainedMessage
}
