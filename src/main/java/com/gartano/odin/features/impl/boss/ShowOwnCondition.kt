/*
 * Predicate that is true only when MelodyMessage.broadcast and melodyGui.enabled are both true.
 */
package com.gartano.odin.features.impl.boss

internal object ShowOwnCondition : () -> Boolean {
    override fun invoke(): Boolean = MelodyMessage.broadcast && MelodyMessage.melodyGui.enabled
}
