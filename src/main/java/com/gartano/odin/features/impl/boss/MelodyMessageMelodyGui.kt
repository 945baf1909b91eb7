/*
 * Exposes MelodyMessage.broadcast as a no-argument Boolean function, reading its current value on
 * each call.
 */
package com.gartano.odin.features.impl.boss

internal object MelodyMessageMelodyGui : () -> Boolean {
    override fun invoke() = MelodyMessage.broadcast
}
