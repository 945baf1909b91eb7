/*
 * Exposes MelodyMessage.sendMelodyMessage as a no-argument Boolean function, reading its current
 * value on each call.
 */
package com.gartano.odin.features.impl.boss

internal object MelodyMessageMelodyMessage : () -> Boolean {
    override fun invoke() = MelodyMessage.sendMelodyMessage
}
